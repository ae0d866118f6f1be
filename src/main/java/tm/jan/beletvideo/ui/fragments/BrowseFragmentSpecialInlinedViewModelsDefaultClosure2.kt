/*
 * Adapts the fragment producer so that it returns a ViewModelStoreOwner by casting its result.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class BrowseFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: BrowseFragmentSpecialInlinedViewModelsDefaultClosure
): () -> ViewModelStoreOwner {
    /**
     * Fragment implements ViewModelStoreOwner, so this cast succeeds.
     */
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
