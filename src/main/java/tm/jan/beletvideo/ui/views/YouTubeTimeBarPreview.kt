/*
 * Pads the time bar preview on the left and right by a display cutout's safe insets. A null cutout
 * sets both sides to 0 and keeps the top and bottom padding.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.DisplayCutoutCompat

class YouTubeTimeBarPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun adjustWithDisplayCutout(displayCutout: DisplayCutoutCompat?) {
        setPadding(displayCutout?.safeInsetLeft ?: 0, paddingTop, displayCutout?.safeInsetRight ?: 0, paddingBottom)
    }
}
