/*
 * Adapts a FragmentProducer into a view-model store owner producer that returns that fragment.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentProducer): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
