/*
 * Yields the attached activity's ViewModelStore, giving activity-scoped view models.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ExploreFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val thisActivityViewModels: Fragment
) :
    Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if invoked before the fragment is attached.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
