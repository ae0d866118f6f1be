/*
 * Resolves the lazy owner and returns its view model store, where the view models created for it
 * are kept.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerStoreLambda(val ownerDelegate: Lazy<*>) :
   Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore {
      // The first call forces the lazy.
      return (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore
   }
}
