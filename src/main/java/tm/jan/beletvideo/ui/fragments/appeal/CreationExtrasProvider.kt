/*
 * When invoked, supplies the host activity's default view model creation extras; requireActivity
 * throws if the fragment has no activity.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val fragment: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
