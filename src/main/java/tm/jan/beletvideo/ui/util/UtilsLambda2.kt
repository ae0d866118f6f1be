/*
 * Makes the given view visible when run.
 */
package tm.jan.beletvideo.ui.util

import android.view.View

class UtilsLambda2(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
