/*
 * Chooses the view model factory for a lazily resolved owner: the owner's own default factory when
 * it has one, otherwise the fragment's.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerFactoryLambda(val fragment: Fragment, val ownerDelegate: Lazy<*>) :
   Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory {
      // Reading value forces the lazy owner, and the cast throws ClassCastException on a
      // non-owner.
      val owner: ViewModelStoreOwner = (this.ownerDelegate.value as ViewModelStoreOwner)
      val factory: HasDefaultViewModelProviderFactory? = (owner as? HasDefaultViewModelProviderFactory)
      // For example, a fragment owner supplies its own factory, while an owner without default
      // factory support falls back to this fragment's factory.
      return if (factory != null) factory.defaultViewModelProviderFactory else this.fragment.defaultViewModelProviderFactory
   }
}
