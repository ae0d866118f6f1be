/*
 * Supplies the host activity's default view-model creation extras on demand as a zero-argument
 * function.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
