/*
 * Click listener with three actions chosen by caseId: share the app's store page from the about
 * screen, move a player into picture-in-picture, or send feedback from the feedback form. The
 * feedback branch only prepares inputs on the calling thread: the request body, the image file
 * path and a spinner drawable. It then hands them to a closure launched in the fragment's
 * lifecycle scope, which is cancelled when that lifecycle is destroyed.
 */
package tm.jan.beletvideo.ui.activities

import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.fragments.PlayerFragment
import tm.jan.beletvideo.ui.fragments.feedback.SendFeedFragment
import tm.jan.beletvideo.ui.fragments.feedback.SendFeedFragmentSendFeedbackClosure
import tm.jan.beletvideo.ui.util.Utils

class AboutActivityLambda7(val target: Any, val caseId: Int) : View.OnClickListener {

    // Shared listener; caseId selects which click action runs on target.
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val activity = target as AboutActivity
                // The link is built from the running package name, so it follows whatever
                // application id is installed.
                Utils.shareUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
            }
            1 -> {
                val fragment = target as PlayerFragment
                // Picture-in-picture starts only when there is something to play: an online video
                // needs a non-blank HLS address, and offline playback needs a downloaded item.
                if (!fragment.isOfflinePlayer) {
                    val hls = fragment.video.hls
                    if (hls.isNullOrBlank()) {
                        return
                    }
                } else if (fragment.downloadedItem == null) {
                    return
                }
                try {
                    val activity = fragment.requireActivity()
                    val pipParams = fragment.pipParams
                    // The mode needs API 26 and the device feature. If either is missing the tap
                    // does nothing, and any exception thrown here is only logged.
                    if (Build.VERSION.SDK_INT >= 26 &&
                        activity.packageManager.hasSystemFeature("android.software.picture_in_picture")
                    ) {
                        activity.enterPictureInPictureMode(pipParams)
                    }
                } catch (e: Exception) {
                    Timber.tag(fragment.TAG()).e(e.toString())
                }
            }
            else -> {
                val fragment = target as SendFeedFragment
                val issueBody = fragment.issueText.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val filesDir = fragment.requireContext().filesDir
                val imageName = fragment.imageName
                val imagePath = "$filesDir/$imageName"
                val spec = CircularProgressIndicatorSpec(
                    fragment.requireContext(), null, 0,
                    R.style.CustomCircularIndicator
                )
                val progressDrawable = IndeterminateDrawable.createCircularDrawable(fragment.requireContext(), spec)
                fragment.lifecycleScope.launch(
                    block = SendFeedFragmentSendFeedbackClosure(fragment, progressDrawable, imagePath, issueBody)
                )
            }
        }
    }
}
