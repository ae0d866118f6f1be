/*
 * Supplies creation extras from the lazily resolved owner, using that owner's defaults when it
 * offers them.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedViewModelsDefaultClosure4(private val owner: kotlin.Lazy<*>) :
    Lambda<CreationExtras>(0),
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val value = owner.value as ViewModelStoreOwner
        // An owner without HasDefaultViewModelProviderFactory yields CreationExtras.Empty instead
        // of null, so callers always receive a non-null value.
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
