/*
 * Returns the host activity's default ViewModelProvider.Factory when invoked; requireActivity
 * throws if the fragment is not attached.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BrowseFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
