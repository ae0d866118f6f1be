/*
 * Supplies creation extras for view models from a lazily resolved owner, using the owner's
 * defaults when it has them.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExploreFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading the lazy value here triggers the owner lookup on the first call.
        val owner = ownerDelegate.value
        // Owners without a default factory provide no creation extras
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
