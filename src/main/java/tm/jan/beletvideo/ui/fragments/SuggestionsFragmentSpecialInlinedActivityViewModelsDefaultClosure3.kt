/*
 * Returns the hosting activity's default ViewModelProvider.Factory for a fragment, so view models
 * are built the way the activity builds them.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SuggestionsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(val fragment: Fragment) :
    () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
