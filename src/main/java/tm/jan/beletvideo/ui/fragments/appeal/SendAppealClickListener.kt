/*
 * Checks the appeal form and, once every field passes, posts it as a multipart request and then
 * swaps in EndClaimFragment with the result message. The fragment's docBitmap and docFile decide
 * which file is attached and which arguments the next screen gets. The request runs in the
 * fragment's lifecycle coroutine. While it runs, the send button shows the progress drawable, and
 * the send icon comes back after a failure or a response.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import android.util.Patterns
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.NavigationHelper

class SendAppealClickListener(
    private val fragment: AppealFragment,
    private val view: View,
    private val progressIndicatorDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = fragment.requireContext()
        // If _binding is null the click is ignored entirely: the keyboard stays open and nothing
        // is checked or sent.
        fragment._binding?.let { binding ->
            SoftwareKeyboardControllerCompat(this.view).hide()
            // The localized prefix R.string.tm_code_plus is removed first, so only the rest of the
            // input is matched against Patterns.PHONE; R.string.tm_code is added back before
            // sending.
            val phone = binding.entryPhone.text.toString()
                .replace(context.getString(R.string.tm_code_plus), "")
            // Checks run in a fixed order: phone, name, description, email presence, then email
            // format. Only the first failing field gets an error, and this method never clears an
            // error set earlier.
            if (!Patterns.PHONE.matcher(phone).matches()) {
                binding.clPhone.error = context.getString(R.string.error_phone_number_not_correctly)
            } else if (binding.entryName.text.toString().isBlank()) {
                binding.clFullName.error = context.getString(R.string.error_empty_text)
            } else if (binding.entryDesc.text.toString().isBlank()) {
                binding.clDesc.error = context.getString(R.string.error_empty_text)
            } else if (binding.entryEmail.text.toString().isBlank()) {
                binding.clEmail.error = context.getString(R.string.error_empty_text)
            } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.entryEmail.text.toString())
                    .matches()
            ) {
                binding.clEmail.error = context.getString(R.string.error_email_not_valid)
            } else {
                // Each text field is wrapped as its own text/plain request body, one per form
                // part.
                val description =
                    binding.entryDesc.text.toString().toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )
                val name =
                    binding.entryName.text.toString()
                        .toRequestBody("text/plain".toMediaTypeOrNull())
                val email = binding.entryEmail.text.toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                // The number sent is R.string.tm_code joined directly to the stripped input; for
                // example, with a prefix "X" and input "61234567" the value is "X61234567".
                val num = ("${context.getString(R.string.tm_code)}$phone").toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
                // The image is read from filesDir under docName and the document from cacheDir
                // under fileName. asRequestBody reads the file only when the body is written, so a
                // missing file shows up as an exception in the catch below.
                val imageFilePath = "${context.filesDir}/${fragment.docName}"
                val docFilePath = "${context.cacheDir}/${fragment.fileName}"
                // lifecycleScope ties the request to the fragment's lifecycle, so it is cancelled
                // if the fragment is destroyed. The binding is read again inside the coroutine
                // because the view may be gone by the time it resumes.
                fragment.lifecycleScope.launch {
                    // This stays null if sendClaimInfo throws, and then no navigation happens.
                    var networkResult: Message? = null
                    fragment._binding?.clSend?.setImageDrawable(progressIndicatorDrawable)
                    try {
                        // docBitmap is checked first, so if both an image and a document are set,
                        // only the image is sent. Either way the attachment is a form part named
                        // "file".
                        if (fragment.docBitmap != null) {
                            networkResult = RetrofitInstance.beletService.sendClaimInfo(
                                fragment.channelId ?: "",
                                description,
                                name,
                                email,
                                num,
                                MultipartBody.Part.createFormData(
                                    "file",
                                    File(imageFilePath).name,
                                    File(imageFilePath).asRequestBody("image/*".toMediaTypeOrNull())
                                )
                            )
                        } else if (fragment.docFile != null) {
                            networkResult = RetrofitInstance.beletService.sendClaimInfo(
                                fragment.channelId ?: "",
                                description,
                                name,
                                email,
                                num,
                                MultipartBody.Part.createFormData(
                                    "file",
                                    File(docFilePath).name,
                                    File(docFilePath).asRequestBody("application/octet-stream".toMediaTypeOrNull())
                                )
                            )
                        } else {
                            // With no attachment, null is passed in place of the file part.
                            networkResult = RetrofitInstance.beletService.sendClaimInfo(
                                fragment.channelId ?: "",
                                description,
                                name,
                                email,
                                num,
                                null
                            )
                        }
                    } catch (e: Exception) {
                        // Timber.tag sets the tag only for the next log call, so it must come
                        // right before Timber.e.
                        Timber.tag(TAG())
                        Timber.e("Exception, $e")
                        fragment._binding?.clSend?.setImageResource(R.drawable.ic_send)
                        // The error is reported through the context captured before the coroutine
                        // started.
                        NavigationHelper.handleServerError(e, context)
                    }
                    // On success the response message is logged and passed to EndClaimFragment as
                    // the "networkResult" argument.
                    if (networkResult != null) {
                        Timber.tag(TAG())
                        Timber.i("Appeal, ${networkResult.message}")
                        fragment._binding?.clSend?.setImageResource(R.drawable.ic_send)
                        // These branches repeat the attachment choice made above: "docImage"
                        // carries docName, "docFile" carries fileName, and neither key is set when
                        // nothing was attached. Each branch replaces cl_container in the parent
                        // fragment manager under the tag "EndClaimBack".
                        if (fragment.docBitmap != null) {
                            fragment.parentFragmentManager.commit {
                                replace(
                                    R.id.cl_container,
                                    EndClaimFragment::class.java,
                                    bundleOf(
                                        "docImage" to fragment.docName,
                                        "networkResult" to networkResult.message
                                    ),
                                    "EndClaimBack"
                                )
                                // Adding to the back stack lets Back pop EndClaimFragment and
                                // restore the appeal form.
                                addToBackStack(null)
                            }
                        } else if (fragment.docFile != null) {
                            fragment.parentFragmentManager.commit {
                                replace(
                                    R.id.cl_container,
                                    EndClaimFragment::class.java,
                                    bundleOf(
                                        "docFile" to fragment.fileName,
                                        "networkResult" to networkResult.message
                                    ),
                                    "EndClaimBack"
                                )
                                addToBackStack(null)
                            }
                        } else {
                            fragment.parentFragmentManager.commit {
                                replace(
                                    R.id.cl_container,
                                    EndClaimFragment::class.java,
                                    bundleOf("networkResult" to networkResult.message),
                                    "EndClaimBack"
                                )
                                addToBackStack(null)
                            }
                        }
                    }
                }
            }
        }
    }
}
