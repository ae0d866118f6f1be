/*
 * Produces the view-model factory for a lazily resolved store owner. It prefers the owner's
 * default factory and otherwise uses the fragment's own default factory.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PlaylistsFragmentSpecialInlinedViewModelsDefaultClosure5(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory {
		// Reading value resolves the lazy owner once, and later calls reuse the same owner.
		val factoryPromise = ownerDelegate.value
		// Falls back to the fragment's own factory when the owner provides none
		return (factoryPromise as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
