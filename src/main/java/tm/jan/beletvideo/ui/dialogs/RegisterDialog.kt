/*
 * Offers the user a sign-in prompt and, on acceptance, opens the registration screen with extras
 * that say where the request came from. The title and message come from the given resources, and
 * the negative button just closes the dialog.
 */
package tm.jan.beletvideo.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.RegisterActivity

class RegisterDialog(
    private val titleRes: Int,
    private val messageRes: Int,
    private val intentCode: Int = 0,
    private val videoId: String? = null,
    private val channelId: String? = null,
    private val fromFragment: Boolean = false,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(titleRes)).setMessage(getString(messageRes))
            .setNegativeButton(R.string.new_version_available_not_now, null).setPositiveButton(
                getString(R.string.no_content_sign_in)
            ) { _, _ ->
                val intent = Intent(requireContext(), RegisterActivity::class.java)
                // A video id wins over a channel id, so "videoPlayer" is sent even when both are
                // set; with neither set, the intent carries no extras.
                if (!videoId.isNullOrBlank()) {
                    intent.putExtra("fromFragment", "videoPlayer")
                    intent.putExtra("videoId", videoId)
                } else if (!channelId.isNullOrBlank()) {
                    // With fromFragment true, only "navigator" is sent and the channel id is left
                    // out.
                    if (!fromFragment) {
                        intent.putExtra("fromFragment", "channels")
                        intent.putExtra("channelId", channelId)
                    } else {
                        intent.putExtra("fromFragment", "navigator")
                    }
                }
                startActivity(intent)
            }.show()
    }
}
