/*
 * A suspend lambda that sends the feedback from SendFeedFragment and then moves on to
 * EndFeedFragment. It shows a progress drawable on the send button and posts the description, plus
 * a multipart "image" part read from imagePath when the fragment holds an issueImage. On success
 * it replaces feed_container with EndFeedFragment and passes imageName as "issueScreenshot" when
 * an image is attached. On any exception it logs the error, restores the button, reports through
 * NavigationHelper and leaves the form in place.
 */
package tm.jan.beletvideo.ui.fragments.feedback

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.NavigationHelper
import java.io.File

class SendFeedFragmentSendFeedbackClosure(
    private val fragment: SendFeedFragment,
    private val progressIndicatorDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec>,
    private val imagePath: String,
    private val description: RequestBody,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment._binding?.feedSend?.icon = progressIndicatorDrawable
        val response: Message
        try {
            // Without an image, or when the upload gives no response, the feedback is sent without attachment
            response = fragment.issueImage?.let {
                // The upload reads the saved file at imagePath, not the in-memory bitmap.
                val file = File(imagePath)
                val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("image", file.name, requestBody)
                RetrofitInstance.beletService.sendFeedback(description, part)
            } ?: RetrofitInstance.beletService.sendFeedback(description, null)
        } catch (e: Exception) {
            Timber.tag(scope.TAG()).e("Exception, $e")
            // Clearing the icon removes the progress spinner so the user can retry.
            fragment._binding?.feedSend?.icon = null
            fragment.context?.let { NavigationHelper.handleServerError(e, it) }
            return
        }
        Timber.tag(scope.TAG()).i("Feedback, ${response.message}")
        fragment._binding?.feedSend?.icon = null
        // issueImage is read again after the request returns, so deleting the screenshot while
        // sending changes which branch runs.
        if (fragment.issueImage != null)
            fragment.parentFragmentManager.commit {
                // addToBackStack lets Back return to the filled-in form.
                replace(R.id.feed_container, EndFeedFragment::class.java, bundleOf("issueScreenshot" to fragment.imageName), "EndFeedback")
                addToBackStack(null)
            }
        else
            fragment.parentFragmentManager.commit {
                replace(R.id.feed_container, EndFeedFragment::class.java, null, "EndFeedback")
                addToBackStack(null)
            }
    }
}
