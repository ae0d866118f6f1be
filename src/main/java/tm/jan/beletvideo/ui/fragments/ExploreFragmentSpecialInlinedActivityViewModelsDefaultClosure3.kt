/*
 * Yields the attached activity's default view model factory for creating activity-scoped view
 * models.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ExploreFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val thisActivityViewModels: Fragment
) :
    Function0<Factory> {
    /**
     * Fails if the fragment is detached.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
