/*
 * Returns the hosting activity's ViewModelStore for a fragment, so stored view models follow the
 * activity's lifetime.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SuggestionsFragmentSpecialInlinedActivityViewModelsDefaultClosure(val fragment: Fragment) : () -> ViewModelStore {


    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
