/*
 * Supplies view model creation extras from a lazily resolved owner, using the owner's defaults
 * when it provides them.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerCreationExtrasLambda(val ownerDelegate: Lazy<*>) :
   Lambda<CreationExtras>(0), Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      // Reading value forces the lazy, and the cast throws ClassCastException if the result is not
      // a ViewModelStoreOwner.
      val owner: ViewModelStoreOwner = (this.ownerDelegate.value as ViewModelStoreOwner)
      val factory: HasDefaultViewModelProviderFactory? = (owner as? HasDefaultViewModelProviderFactory)
      // Owners without default factory support give empty extras.
      return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
   }
}
