/*
 * Copies each received message onto the code field's error, doing nothing once the binding is
 * null.
 */
package tm.jan.beletvideo.ui.fragments.login

internal class LoginFragmentLambda2(
    private val  fragment: LoginFragment
) : (String?) -> Unit {

    override operator fun invoke(s: String?) {
        fragment._binding?.entryCode?.error = s
    }

}
