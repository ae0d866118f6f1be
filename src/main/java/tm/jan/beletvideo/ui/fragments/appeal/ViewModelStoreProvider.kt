/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are scoped to the
 * activity, not the fragment.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
