/*
 * Click listener with two unrelated actions chosen by type: type 0 shows a report dialog for the
 * player fragment's video, and any other type shows an account dialog with a sign-out choice on a
 * profile activity.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.ProfileActivity
import tm.jan.beletvideo.ui.activities.ProfileActivityLambda8
import tm.jan.beletvideo.ui.dialogs.ReportDialog
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils

class PlayerFragmentExternalSyntheticLambda48(private val element: Any, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        val e = element
        when (type) {
            0 -> {
                val f = e as PlayerFragment
                // No dialog appears while videoId is null. The id is passed with the kind string
                // "video".
                f.videoId?.let {
                    val dialog: DialogFragment = ReportDialog(it, "video")
                    if (f.childFragmentManager.findFragmentByTag(ReportDialog::class.java.name) == null)
                        dialog.show(f.childFragmentManager, ReportDialog::class.java.name)
                }
            }
            else -> {
                // The message puts the stored phone number, formatted by Utils.formatTMPhone, into
                // the already-signed-in text. Sign-out passes the activity to
                // ProfileActivityLambda8, and cancel only dismisses the dialog.
                MaterialAlertDialogBuilder(e as ProfileActivity)
                    .setTitle(R.string.account)
                    .setMessage(e.getString(R.string.already_signed_in, Utils.formatTMPhone(e, PreferenceHelper.getPhoneNumber())))
                    .setPositiveButton(R.string.sign_out, ProfileActivityLambda8(e))
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }
}
