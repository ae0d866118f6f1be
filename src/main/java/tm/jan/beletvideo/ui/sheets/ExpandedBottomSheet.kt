/*
 * Provides a base bottom-sheet dialog fragment that, outside portrait orientation, expands its
 * sheet when the dialog is shown, and dismisses itself whenever picture-in-picture mode changes.
 * The companion helper finds the sheet frame inside the dialog and sets its behavior's state, peek
 * height and sizing. If the dialog or frame is absent, the helper does nothing.
 */
package tm.jan.beletvideo.ui.sheets

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ExpandedBottomSheet: BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // In portrait no show listener is set, so the sheet opens in the library's default state.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) return dialog
        // The helper looks up the sheet frame inside the dialog, so it is deferred until the
        // dialog is shown, using all default flags.
        dialog.setOnShowListener { expand(this) }
        return dialog
    }

    @Deprecated("Deprecated in Java")
    final override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Runs on both entering and leaving picture-in-picture; with no dialog yet, nothing is
        // dismissed.
        dialog?.dismiss()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, null)
    }

    companion object {
        fun expand(
            sheet: ExpandedBottomSheet,
            hidden: Boolean = false,
            fullWidth: Boolean = false,
            fullHeight: Boolean = false
        ) {
            val bottomSheet = sheet.dialog?.findViewById<FrameLayout>(
                tm.jan.beletvideo.R.id.design_bottom_sheet
            )?: return

            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Hidden collapses with a peek height of zero, so no part of the sheet shows.
            if (hidden) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior.setPeekHeight(0, true)
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO, true)
                // fullWidth is checked first, so when both flags are true, fullHeight is ignored.
                if (fullWidth) {
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
                } else if (fullHeight) {
                    // fullHeight pins the sheet open: no collapsed state, no dragging, and the
                    // frame fills its parent's height.
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.isDraggable = false
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

    }
}
