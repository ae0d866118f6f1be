/*
 * Runs the same check as the one-time-code variant, but reads the code from the entry field when
 * the token arrives, so it uses whatever is typed at that moment.
 */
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
            val context = fragment.requireContext()
            // The non-null assertion requires the view binding to still exist when the token is
            // delivered.
            val code = fragment._binding!!.entryCode.text.toString()
            model.viewModelScope.launch(block = LoginViewModelCheckCodeClosure(model, code, it.token, context))
        }
    }

}
