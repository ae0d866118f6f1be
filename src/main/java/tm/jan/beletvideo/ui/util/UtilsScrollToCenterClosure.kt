/*
 * Smoothly scrolls the horizontal view to a fixed x offset, using the given view's top as the y
 * value.
 */
package tm.jan.beletvideo.ui.util

import android.view.View
import android.widget.HorizontalScrollView

class UtilsScrollToCenterClosure(
    private val scrollView: HorizontalScrollView,
    private val scrollPx: Int,
    private val view: View
) : Runnable {
    override fun run() {
        val yPos = view.top
        scrollView.smoothScrollTo(scrollPx, yPos)
    }
}
