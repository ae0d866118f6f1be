/*
 * Returns the view-model store of a lazily produced owner, which must be a ViewModelStoreOwner or
 * the cast throws.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<Any>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = owner.value as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
