/*
 * Returns the activity's ViewModelStore, so view models from it are shared with the activity and
 * outlive the sheet.
 */
package tm.jan.beletvideo.ui.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PlayingQueueSheetSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
