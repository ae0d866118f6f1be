/*
 * Returns the hosting activity's default ViewModelProvider.Factory for building activity-scoped
 * view models; requireActivity throws if the fragment is detached.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PlayerFragmentSpecialInlinedActivityViewModelsDefaultClosure9(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
