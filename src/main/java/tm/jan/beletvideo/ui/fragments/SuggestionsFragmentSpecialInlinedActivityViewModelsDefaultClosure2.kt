/*
 * Returns the hosting activity's default CreationExtras for a fragment.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SuggestionsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(val fragment: Fragment) : () -> CreationExtras {


    /**
     * requireActivity throws IllegalStateException if the fragment has no activity, so call only
     * while attached.
     */
    override fun invoke(): CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras
}
