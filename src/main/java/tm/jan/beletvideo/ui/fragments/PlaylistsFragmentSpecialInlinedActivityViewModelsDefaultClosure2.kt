/*
 * Supplies the default view-model creation extras of the activity that hosts the given fragment.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PlaylistsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
	private val fragment: Fragment
) : Function0<CreationExtras> {
	/**
	 * This throws if the fragment is not yet attached to an activity.
	 */
	override fun invoke(): CreationExtras =
		fragment.requireActivity().defaultViewModelCreationExtras
}
