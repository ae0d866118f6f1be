package tm.jan.beletvideo.ui.extensions

import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

/** Sizes a watch progress bar to the watched share of its parent's width; hidden when nothing was watched. */
fun View.setWatchTimeLength(watchedTime: Long?, duration: Long) {
    val watched = watchedTime ?: 0L
    isVisible = watched > 0 && duration > 0
    if (!isVisible) return
    val share = (watched.toFloat() / duration).coerceAtMost(1f)
    (parent as? View)?.doOnLayout { parentView ->
        updateLayoutParams { width = (parentView.width * share).toInt() }
    }
}
