/*
 * Returns the ViewModelStore of a lazily resolved owner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class SubscriptionsFragmentSpecialInlinedViewModelsDefaultClosure3(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    val ownerInstance = owner

    override fun invoke(): ViewModelStore {
        // Reading value forces the Lazy on the first call, so the owner is resolved only when its
        // store is requested.
        return ownerInstance.value.viewModelStore
    }
}
