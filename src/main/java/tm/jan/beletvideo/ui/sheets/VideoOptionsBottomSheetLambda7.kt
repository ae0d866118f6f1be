/*
 * Opens a report dialog for the video when the user is signed in, and otherwise a register dialog
 * about reporting. In both cases the sheet is then dismissed.
 */
package tm.jan.beletvideo.ui.sheets

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.dialogs.ReportDialog

class VideoOptionsBottomSheetLambda7(private val sheet: VideoOptionsBottomSheet) : () -> Unit {
    override fun invoke() {
        if (sheet.isSigned) {
            // The report dialog is shown on the parent fragment manager, so it is not tied to this
            // sheet's dismissal.
            ReportDialog(
                sheet.videoId,
                "video",
            ).show(sheet.parentFragmentManager, ReportDialog::class.java.name)
            runCatching { sheet.dismiss() }
        } else {
            RegisterDialog(
                R.string.reg_report_video_title,
                R.string.reg_report_desc
            ).show(
                sheet.parentFragmentManager,
                RegisterDialog::class.java.name
            )
            runCatching { sheet.dismiss() }
        }
    }
}
