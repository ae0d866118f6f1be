package tm.jan.beletvideo.ui.extensions

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Shows or hides the given system bars; hidden bars come back for a while on a swipe. */
fun toggleSystemBars(window: Window, types: Int, showBars: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        if (showBars) show(types) else hide(types)
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
