/*
 * Returns the activity's default creation extras, which are used when activity-scoped view models
 * are built for this fragment.
 */
package tm.jan.beletvideo.ui.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PlayingQueueSheetSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
