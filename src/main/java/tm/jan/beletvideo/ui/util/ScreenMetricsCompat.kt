/*
 * Reports the screen's full pixel size for the current orientation on every API level.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager

object ScreenMetricsCompat {
    /** The full size of the screen in pixels (current orientation). */
    fun getScreenSize(context: Context): Size {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 this uses the current window's bounds. Earlier versions use the deprecated
        // defaultDisplay.getRealMetrics, whose size does not subtract the system bars.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            Size(bounds.width(), bounds.height())
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
            Size(metrics.widthPixels, metrics.heightPixels)
        }
    }
}
