/*
 * Returns the lazy owner's view-model store, resolving the owner only when invoked.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
