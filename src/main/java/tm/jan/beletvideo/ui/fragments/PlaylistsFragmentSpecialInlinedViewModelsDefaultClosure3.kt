/*
 * Supplies a ViewModelStore taken from a lazily resolved owner whenever invoked.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PlaylistsFragmentSpecialInlinedViewModelsDefaultClosure3(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
	/**
	 * Reading value resolves the owner on the first call only.
	 */
	override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
