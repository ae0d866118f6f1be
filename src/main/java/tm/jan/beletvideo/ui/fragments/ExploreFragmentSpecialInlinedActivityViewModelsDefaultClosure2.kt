/*
 * Yields the attached activity's default creation extras for building activity-scoped view models.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExploreFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val thisActivityViewModels: Fragment
) :
    Function0<CreationExtras> {
    /**
     * The extras are read anew on each invoke, never cached.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
