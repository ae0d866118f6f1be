/*
 * Reads the view model store from a lazily resolved owner, so the owner is produced only when
 * first needed.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedViewModelsDefaultClosure3(private val owner: kotlin.Lazy<*>) :
    Lambda<ViewModelStore>(0),
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Reading value runs the lazy initializer if it has not run yet; the cast throws if the
        // result is not a ViewModelStoreOwner.
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
