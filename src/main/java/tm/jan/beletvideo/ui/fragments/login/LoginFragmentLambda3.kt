/*
 * Reacts to each signing status by switching the login screen between its logo and its loading
 * indicator and, once a code has been sent, turning the form into code-entry mode. Every branch
 * reads the fragment's view binding through a non-null assertion, so this must only run while that
 * binding is set. The DONE branch ends by starting the fragment's timer.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.showKeyboard
import tm.jan.beletvideo.ui.viewModel.SigningStatus

internal class LoginFragmentLambda3(
    private val  fragment: LoginFragment
) : (SigningStatus?) -> Unit {

    override operator fun invoke(status: SigningStatus?) {
        when (status) {
            // While loading, the logo gives way to the progress view.
            SigningStatus.LOADING -> {
                fragment._binding!!.logo.visibility = View.GONE
                fragment._binding!!.loading.visibility = View.VISIBLE
            }

            // CODE_SENDED only restores the logo, without the code-entry changes made for DONE.
            SigningStatus.CODE_SENDED -> {
                fragment._binding!!.logo.visibility = View.VISIBLE
                fragment._binding!!.loading.visibility = View.GONE
            }

            // Errors restore the logo and show a short generic message.
            SigningStatus.ERROR -> {
                fragment._binding!!.logo.visibility = View.VISIBLE
                fragment._binding!!.loading.visibility = View.GONE
                Snackbar.make(fragment._binding!!.rootView, fragment.getString(R.string.error_2), Snackbar.LENGTH_SHORT).show()
            }

            SigningStatus.DONE -> {
                Snackbar.make(fragment._binding!!.rootView, fragment.getString(R.string.sms_code_sended), Snackbar.LENGTH_SHORT).show()

                fragment._binding!!.loading.visibility = View.GONE
                fragment._binding!!.logo.visibility = View.VISIBLE

                fragment._binding!!.entryCode.visibility = View.VISIBLE
                // The action button is hidden and given the confirm label at the same time;
                // nothing in this branch makes it visible again.
                fragment._binding!!.signIn.visibility = View.GONE
                fragment._binding!!.signIn.text = fragment.getString(R.string.confirm_sms)
                // The number field is locked so the phone number can't change while a code is
                // pending, its error is cleared and its prefix is recoloured.
                fragment._binding!!.numberLayout.isEnabled = false
                fragment._binding!!.numberLayout.error = null
                val croneColor = ContextCompat.getColorStateList(fragment.requireContext(), R.color.yt_badge_text_light)
                fragment._binding!!.numberLayout.setPrefixTextColor(croneColor!!)
                // Earlier code text is cleared, and the field takes focus with the keyboard
                // raised.
                fragment._binding!!.entryCode.text?.clear()
                fragment._binding!!.entryCode.requestFocus()
                fragment.context?.showKeyboard(fragment._binding!!.entryCode)

                fragment.startTimer()

            } else -> {}
        }
    }

}
