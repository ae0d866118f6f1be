/*
 * Pinch-zooms an image by combining a zoom matrix with a base matrix that fits the image to the
 * centre. The first touch switches the view to MATRIX scaling, and scale tracks the total zoom
 * within 1x to 4x.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image that pinch-zooms (1x to 4x) around the fingers' focus. */
class ZoomableImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var scale = 1f
    private val zoom = Matrix()
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the running total, not the step. At scale 3.5 a gesture factor of 1.5 asks
            // for 5.25, which is capped to 4, so the step is 4/3.5.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at 1x the matrix is reset, which drops any offset the focus points left behind.
            if (scale == 1f) zoom.reset()
            // The base fit is computed again each time from the current view size and drawable.
            imageMatrix = Matrix().apply { setConcat(zoom, baseMatrix()) }
            return true
        }
    })

    private fun baseMatrix(): Matrix {
        val d = drawable ?: return Matrix()
        return Matrix().apply {
            setRectToRect(
                android.graphics.RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only on the first touch, the base matrix is set before the scale type switches, so the
        // image keeps its fitted placement.
        if (scaleType != ScaleType.MATRIX) {
            imageMatrix = baseMatrix()
            scaleType = ScaleType.MATRIX
        }
        detector.onTouchEvent(event)
        return true
    }
}
