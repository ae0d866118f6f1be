/*
 * Returns the host activity's default ViewModelProvider factory when invoked; requireActivity
 * throws if the fragment is detached.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
