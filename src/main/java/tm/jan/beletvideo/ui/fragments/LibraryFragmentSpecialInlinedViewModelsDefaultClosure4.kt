/*
 * Gives the creation extras for a view model: the lazy owner's defaults when it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class LibraryFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerDelegate: Lazy<Any>): Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
        // A Fragment owner always takes the first branch, since Fragment implements
        // HasDefaultViewModelProviderFactory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
