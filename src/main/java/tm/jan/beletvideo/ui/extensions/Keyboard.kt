/*
 * Asks the input method service to show or hide the soft keyboard for a view. Both calls do
 * nothing when the service is unavailable.
 */
package tm.jan.beletvideo.ui.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.showKeyboard(view: View) {
    getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardFor")
fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)

fun Context.hideKeyboard(view: View) {
    // Hiding needs the view's window token; 0 passes no flags.
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}
