/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it are scoped to
 * the activity rather than the fragment.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0),
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached yet.
        return fragment.requireActivity().viewModelStore
    }
}
