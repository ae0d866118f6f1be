/*
 * Shows an alert asking the user to sign in, and its positive button opens RegisterActivity with
 * extras that say where the request came from. The constructor values are kept in the fragment's
 * arguments bundle, and getter properties read them back each time they are used.
 */
package tm.jan.beletvideo.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.RegisterActivity

class RegisterDialog() : DialogFragment() {
    constructor(
        titleRes: Int,
        messageRes: Int,
        intentCode: Int = 0,
        videoId: String? = null,
        channelId: String? = null,
        fromFragment: Boolean = false,
    ) : this() {
        // Keeping the values in arguments rather than in fields means they survive when the system
        // recreates the fragment through the empty constructor.
        arguments = bundleOf(
            "titleRes" to titleRes, "messageRes" to messageRes, "intentCode" to intentCode,
            "videoId" to videoId, "channelId" to channelId, "fromFragment" to fromFragment
        )
    }

    /**
     * Each getter reads the bundle again on every access, and requireArguments throws if no
     * arguments were set.
     */
    private val titleRes get() = requireArguments().getInt("titleRes")
    private val messageRes get() = requireArguments().getInt("messageRes")
    private val intentCode get() = requireArguments().getInt("intentCode")
    private val videoId get() = requireArguments().getString("videoId")
    private val channelId get() = requireArguments().getString("channelId")
    private val fromFragment get() = requireArguments().getBoolean("fromFragment")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(titleRes)).setMessage(getString(messageRes))
            .setNegativeButton(R.string.new_version_available_not_now, null).setPositiveButton(
                getString(R.string.no_content_sign_in)
            ) { _, _ ->
                val intent = Intent(requireContext(), RegisterActivity::class.java)
                // A non-blank videoId takes priority over channelId. If both are blank, the
                // activity starts with no extras.
                if (!videoId.isNullOrBlank()) {
                    intent.putExtra("fromFragment", "videoPlayer")
                    intent.putExtra("videoId", videoId)
                } else if (!channelId.isNullOrBlank()) {
                    // When fromFragment is true, only "navigator" is sent and the channel id is
                    // left out.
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
