/*
 * Produces the factory at each invoke rather than at construction.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the parent activity's default ViewModel factory.
 */
class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
