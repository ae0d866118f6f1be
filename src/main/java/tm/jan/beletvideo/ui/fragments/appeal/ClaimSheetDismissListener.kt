/*
 * Dialog button handler that resets the view model's claimSheetExpand to null if it currently
 * holds a value, whichever button was pressed.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import android.content.DialogInterface

class ClaimSheetDismissListener(
    private val fragment: AppealFragment
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        if (fragment.viewModel.claimSheetExpand.value != null) {
            fragment.viewModel.claimSheetExpand.value = null
        }
    }
}
