/*
 * Chooses the view model factory: the lazily resolved owner's default when it implements
 * HasDefaultViewModelProviderFactory.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class LikedVideosFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<Factory> {
    /**
     * Example: an owner lacking that interface falls back to the factory of thisViewModels, the
     * fragment passed in.
     */
    override fun invoke(): Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: thisViewModels.defaultViewModelProviderFactory
}
