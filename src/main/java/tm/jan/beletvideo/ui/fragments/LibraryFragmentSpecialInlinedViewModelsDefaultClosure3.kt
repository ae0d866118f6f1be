/*
 * Reads the lazy owner, which resolves it on first use, and returns its ViewModelStore; an owner
 * that is not a ViewModelStoreOwner throws ClassCastException.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class LibraryFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<Any>): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
