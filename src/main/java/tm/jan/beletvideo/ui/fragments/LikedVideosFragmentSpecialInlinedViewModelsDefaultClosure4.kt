/*
 * Supplies creation extras from the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class LikedVideosFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    /**
     * An owner without that interface yields CreationExtras.Empty instead of failing.
     */
    override fun invoke(): CreationExtras =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
