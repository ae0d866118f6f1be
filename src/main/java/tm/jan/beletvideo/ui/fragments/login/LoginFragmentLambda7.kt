/*
 * Opens the QR login screen through the host activity's nav controller; the cast fails unless the
 * fragment is hosted by a RegisterActivity.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.view.View
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.RegisterActivity

internal class LoginFragmentLambda7(
    private val  fragment: LoginFragment
) : View.OnClickListener{

    override fun onClick(v: View?) {
        (fragment.activity as RegisterActivity).navController.navigate(R.id.qrLoginFragment)
    }

}
