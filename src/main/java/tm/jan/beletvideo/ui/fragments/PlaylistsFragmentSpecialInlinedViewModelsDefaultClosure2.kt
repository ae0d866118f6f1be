/*
 * Adds a second function layer around the fragment-returning function and hands back whatever
 * store owner that function yields.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class PlaylistsFragmentSpecialInlinedViewModelsDefaultClosure2(
	private val ownerProducer: PlaylistsFragmentSpecialInlinedViewModelsDefaultClosure
) : Function0<ViewModelStoreOwner> {

	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
