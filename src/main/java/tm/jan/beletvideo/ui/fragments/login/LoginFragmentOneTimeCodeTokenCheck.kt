package tm.jan.beletvideo.ui.fragments.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tm.jan.beletvideo.api.model.Token
import tm.jan.beletvideo.ui.viewModel.LoginViewModelCheckCodeClosure

internal class LoginFragmentOneTimeCodeTokenCheck(
    private val  fragment: LoginFragment,
    private val  oneTimeCode: String
) : (Token?) -> Unit {

    override operator fun invoke(token: Token?) {
        token?.let {
            val model = fragment.sharedViewModel
            // Checked once: a later code (a resend) is checked on the next tap or SMS, with its own code
            model.register.removeObservers(fragment.viewLifecycleOwner)
            val context = fragment.requireContext()
            model.viewModelScope.launch(block = LoginViewModelCheckCodeClosure(model, oneTimeCode, it.token, context))
        }
    }

}
