/*
 * Supplies creation extras for a view-model lookup, resolving the lazy owner only when invoked.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = owner.value
        // Owners without a default factory get the empty extras instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
