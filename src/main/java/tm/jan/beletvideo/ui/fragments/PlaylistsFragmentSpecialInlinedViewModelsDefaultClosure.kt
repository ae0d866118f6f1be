/*
 * Wraps a fragment as a no-argument function that returns that same fragment as its view-model
 * store owner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class PlaylistsFragmentSpecialInlinedViewModelsDefaultClosure(
	private val fragment: Fragment
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner = fragment
}
