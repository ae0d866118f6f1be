/*
 * Supplies the host activity's default ViewModel factory to a fragment as a function object that
 * returns it when invoked.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChannelFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is detached, so call
        // invoke only once it is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
