/*
 * Returns the host activity's default CreationExtras when invoked, so view models are created with
 * activity-level extras.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BrowseFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment): () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
