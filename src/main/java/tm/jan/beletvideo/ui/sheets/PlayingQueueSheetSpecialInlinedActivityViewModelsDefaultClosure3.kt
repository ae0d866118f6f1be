/*
 * Returns the activity's default ViewModel factory, so activity-scoped view models are created the
 * same way the activity creates them.
 */
package tm.jan.beletvideo.ui.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PlayingQueueSheetSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
