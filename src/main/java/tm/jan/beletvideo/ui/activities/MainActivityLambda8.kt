/*
 * Shows the keyboard for a view when it gains focus; losing focus does nothing.
 */
package tm.jan.beletvideo.ui.activities

import android.view.View
import tm.jan.beletvideo.ui.extensions.showKeyboard

class MainActivityLambda8(private val activity: MainActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) showKeyboard(activity, view)
    }
}
