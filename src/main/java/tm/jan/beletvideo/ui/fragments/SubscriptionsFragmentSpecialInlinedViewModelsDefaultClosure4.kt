/*
 * Supplies CreationExtras from a lazily resolved owner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class SubscriptionsFragmentSpecialInlinedViewModelsDefaultClosure4(owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    val ownerInstance = owner

    override fun invoke(): CreationExtras {
        val o = ownerInstance.value
        // An owner with a default factory supplies its default extras; any other owner gets
        // CreationExtras.Empty, so this never returns null.
        return if (o is HasDefaultViewModelProviderFactory)
            o.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
