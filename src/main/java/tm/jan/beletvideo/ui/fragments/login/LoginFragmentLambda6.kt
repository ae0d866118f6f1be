/*
 * Resends the login code by restarting the fragment's timer and then launching a register request
 * in the view model's scope with the stored phone number and the chosen OTP type.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tm.jan.beletvideo.api.model.Phone
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.viewModel.LoginViewModelRegisterClosure

internal class LoginFragmentLambda6(
    private val  fragment: LoginFragment
)  : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startTimer()
        val model = fragment.sharedViewModel
        val context = fragment.requireContext()
        // The stored number must parse as a Long, because toLong throws on non-numeric text.
        val phone = Phone(PreferenceHelper.getPhoneNumber().toLong(), fragment.selectedOTP)
        model.viewModelScope.launch(block = LoginViewModelRegisterClosure(model, phone, context))
    }

}
