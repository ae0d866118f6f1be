/*
 * Hides the view and resets its alpha and scale to 1 when run.
 */
package tm.jan.beletvideo.ui.util

import android.view.View

class UtilsLambda1(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        view.alpha = 1.0f
        view.scaleX = 1.0f
        view.scaleY = 1.0f
    }
}
