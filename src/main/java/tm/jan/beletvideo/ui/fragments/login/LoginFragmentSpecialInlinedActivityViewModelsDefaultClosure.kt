/*
 * Supplies the host activity's ViewModelStore; requireActivity throws while the fragment is not
 * attached to an activity.
 */
package tm.jan.beletvideo.ui.fragments.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LoginFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
