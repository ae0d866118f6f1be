/*
 * Reads the ViewModelStore from a lazily resolved owner and resolves the lazy value on first call.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BrowseFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<Any>,
): () -> ViewModelStore {
    /**
     * A value that is not a ViewModelStoreOwner throws ClassCastException.
     */
    override fun invoke() = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
