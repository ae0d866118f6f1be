/*
 * Supplies the host activity's default CreationExtras for building ViewModels; requireActivity
 * throws if the fragment has no attached activity.
 */
package tm.jan.beletvideo.ui.fragments.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LoginFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
