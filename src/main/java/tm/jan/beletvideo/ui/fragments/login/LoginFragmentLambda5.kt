/*
 * Handles taps on the login action button, which serves two steps depending on the shared view
 * model's signing status. While the privacy checkbox is unchecked, a tap only shakes the privacy
 * field. When the status is DONE, the tap validates the typed code and starts observing the
 * register token with LoginFragmentTokenCheck, which sends the code for checking. Otherwise it
 * validates the phone number, builds a styled circular progress drawable and launches the OTP type
 * fetch in the fragment's lifecycle scope.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.viewModel.SigningStatus

internal class LoginFragmentLambda5(
    private val  fragment: LoginFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!fragment._binding!!.checkbox.isChecked) {
            val animShake: Animation = AnimationUtils.loadAnimation(fragment.context, R.anim.shake)
            fragment._binding!!.privacyField.startAnimation(animShake)
        } else {
            if (fragment.sharedViewModel.signingStatus.value == SigningStatus.DONE) {
                val oneTimeCode = fragment._binding!!.entryCode.text.toString()
                // A code is accepted only at exactly five characters: "1234" and "123456" both get
                // the error, while "12345" passes.
                if (oneTimeCode == "" || oneTimeCode.length != 5) {
                    fragment._binding!!.entryCode.error = fragment.getString(R.string.error_1)
                } else {
                    fragment.sharedViewModel.register.observe(
                        fragment.viewLifecycleOwner,
                        LoginFragmentSamAndroidxLifecycleObserverClosure0(LoginFragmentTokenCheck(fragment))
                    )
                }
            } else {

                val phoneNumber = fragment._binding!!.entryNumber.text.toString()

                // The number must be exactly eight digits: "6512345" (seven digits) and "6512345a"
                // are rejected, while "65123456" passes.
                if (phoneNumber == "" || phoneNumber.length != 8 || !TextUtils.isDigitsOnly(phoneNumber)) {
                    fragment._binding!!.numberLayout.error = fragment.getString(R.string.error_phone_number_not_correctly)
                } else {

                    val R1=fragment.requireContext()
                    val spec = CircularProgressIndicatorSpec(
                        R1,
                        null,  // attrs
                        0,  // defStyleAttr
                        R.style.CustomCircularIndicator
                    )
                    val R2=fragment.requireContext()
                    val indeterminateDrawable = IndeterminateDrawable.createCircularDrawable(R2, spec)
                    // A static vector is set as the drawable's dummy, which is shown in place of
                    // the spinning arc when system animations are turned off.
                    indeterminateDrawable.staticDummyDrawable =  VectorDrawableCompat.create(
                        R2.getResources(),
                        R.drawable.indeterminate_static,  /* theme= */
                        null
                    )

                    // The drawable is handed to the fetch coroutine, which runs in the fragment's
                    // lifecycle scope and is cancelled along with it.
                    fragment.lifecycleScope.launch(block = LoginFragmentFetchOTPTypesClosure(fragment, indeterminateDrawable))


                }
            }
        }


    }

}
