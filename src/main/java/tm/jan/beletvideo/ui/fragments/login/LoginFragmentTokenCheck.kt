package tm.jan.beletvideo.ui.fragments.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tm.jan.beletvideo.api.model.Token
import tm.jan.beletvideo.ui.viewModel.LoginViewModelCheckCodeClosure

internal class LoginFragmentTokenCheck(
    private val  fragment: LoginFragment
) : (Token?) -> Unit {

    override operator fun invoke(token: Token?) {
        token?.let {
            val model = fragment.sharedViewModel
            // Checked once: a later code (a resend) is checked on the next tap or SMS, with its own code
            model.register.removeObservers(fragment.viewLifecycleOwner)
            val context = fragment.requireContext()
            val code = fragment._binding!!.entryCode.text.toString()
            model.viewModelScope.launch(block = LoginViewModelCheckCodeClosure(model, code, it.token, context))
        }
    }

}
