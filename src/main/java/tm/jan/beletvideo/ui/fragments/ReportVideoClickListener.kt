/*
 * Shows a RegisterDialog with the report title and description for the player's current video.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.RegisterDialog

class ReportVideoClickListener(private val fragment: PlayerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = RegisterDialog(R.string.reg_report_video_title,
            R.string.reg_report_desc, 6, fragment.videoId, null)

        // The dialog is shown only if no dialog with that tag is already present in the child
        // fragment manager, so repeated clicks show only one.
        fragment.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) ?:
        run {
            dialog.show(fragment.childFragmentManager, RegisterDialog::class.java.name)
        }
    }
}
