/*
 * Produces view-model creation extras from a lazily resolved store owner. It uses the owner's
 * default extras when the owner offers them, and empty extras otherwise.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class PlaylistsFragmentSpecialInlinedViewModelsDefaultClosure4(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		// Reading value resolves the lazy owner on the first call, and later calls reuse that
		// owner.
		val factoryPromise = ownerDelegate.value
		return if (factoryPromise is HasDefaultViewModelProviderFactory) {
			factoryPromise.defaultViewModelCreationExtras
		} else {
			CreationExtras.Empty
		}
	}
}
