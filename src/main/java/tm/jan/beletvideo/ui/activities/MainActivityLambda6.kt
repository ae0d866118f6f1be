/*
 * Sends clicks through the back-press dispatcher, so they run the same callbacks as a system back
 * press.
 */
package tm.jan.beletvideo.ui.activities

import android.view.View

class MainActivityLambda6(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
