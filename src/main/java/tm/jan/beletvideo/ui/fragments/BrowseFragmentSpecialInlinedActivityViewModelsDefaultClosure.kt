/*
 * Returns the host activity's ViewModelStore when invoked, so the resulting view models are scoped
 * to the activity.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BrowseFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment): () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
