/*
 * Supplies the view model factory for a lazily resolved owner, preferring the owner's default
 * factory over the captured fragment's.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ExploreFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<Factory> {
    override fun invoke(): Factory {
        // The first invoke resolves the lazy owner, and both branches use that same instance.
        val owner = ownerDelegate.value
        // Fall back to the fragment's own factory when the owner has none
        return if (owner is HasDefaultViewModelProviderFactory)
            // Fragment and ComponentActivity owners take this branch.
            owner.defaultViewModelProviderFactory
        else
            thisViewModels.defaultViewModelProviderFactory
    }
}
