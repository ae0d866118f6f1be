package tm.jan.beletvideo.ui.extensions

import android.view.View

/** Slides the view down out of sight, then runs [onEnd]. */
fun View.animateDown(duration: Long = 300L, onEnd: () -> Unit) {
    animate()
        .setDuration(duration)
        .translationY(height.toFloat())
        .alpha(0f)
        .withEndAction(onEnd)
        .start()
}
