/*
 * Produces the host activity's default creation extras for building view models scoped to that
 * activity.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :
    Lambda<CreationExtras>(0),
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached to an activity, so invoke this
        // only while attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
