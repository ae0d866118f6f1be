/*
 * Supplies CreationExtras from a lazily resolved owner, using the owner's defaults when it
 * provides them.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BrowseFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val ownerDelegate: Lazy<Any>,
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner without HasDefaultViewModelProviderFactory gets CreationExtras.Empty, while a
        // value that is not a ViewModelStoreOwner still throws at the first cast.
        return (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
