/*
 * Resolves creation extras for a lazily produced view-model owner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(private val owner: Lazy<Any>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A value that is not a ViewModelStoreOwner throws ClassCastException here; owners lacking
        // a default factory yield empty extras.
        val owner = owner.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
