/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models created in the
 * activity-scoped store are built the same way the activity would build them.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
