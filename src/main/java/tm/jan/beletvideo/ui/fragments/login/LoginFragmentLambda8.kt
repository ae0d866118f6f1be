/*
 * Handles the result of the SMS consent screen. On success it pulls the one-time code out of the
 * received message, puts it in the code field and then observes the register token so that the
 * code gets checked against it.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import timber.log.Timber
import tm.jan.beletvideo.ui.extensions.TAG

internal class LoginFragmentLambda8(
    private val  fragment: LoginFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK is handled; any other result code does nothing and logs nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = ((result.data))
            if (data != null) {
                val message =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val oneTimeCode =
                    if (message!=null) message.substringAfterLast("BeletVideo:").trim() else ""
                Timber.tag(fragment.TAG()).i("M: ${message} C: ${oneTimeCode}")
                fragment._binding?.entryCode?.setText(oneTimeCode)

                fragment.sharedViewModel.register.observe(
                    fragment.viewLifecycleOwner,
                    LoginFragmentSamAndroidxLifecycleObserverClosure0(LoginFragmentOneTimeCodeTokenCheck(fragment, oneTimeCode))
                )

            } else {
                Timber.tag(fragment.TAG()).i("Consent denied!")
            }
        }
    }

}
