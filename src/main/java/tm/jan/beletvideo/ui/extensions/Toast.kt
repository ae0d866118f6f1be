/*
 * Shows short toasts from any thread. The plain versions post to the main looper and return at
 * once. The suspend versions switch to the main dispatcher and resume after show() returns.
 */
package tm.jan.beletvideo.ui.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Context.toastFromMainThread(text: String) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
}

/**
 * The resource id is resolved with getString before posting.
 */
fun Context.toastFromMainThread(@StringRes stringId: Int) = toastFromMainThread(getString(stringId))

suspend fun Context.toastFromMainDispatcher(text: String) = withContext(Dispatchers.Main) {
    Toast.makeText(this@toastFromMainDispatcher, text, Toast.LENGTH_SHORT).show()
}

suspend fun Context.toastFromMainDispatcher(@StringRes stringId: Int) = toastFromMainDispatcher(getString(stringId))
