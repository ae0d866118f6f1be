/*
 * Draws a filled pie wedge whose sweep follows the drawable's level and redraws on each level
 * change. Alpha and colour filter go to its one paint.
 */
package tm.jan.beletvideo.ui.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** The download button's progress: a pie filled to its level, a percentage (0-100). */
class PieProgressDrawable(color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        // The wedge starts at twelve o'clock (-90°) and sweeps clockwise at 3.6° per level unit,
        // so level 25 sweeps 90° and level 100 sweeps a full circle.
        canvas.drawArc(RectF(bounds), -90f, level * 3.6f, true, paint)
    }

    override fun onLevelChange(level: Int) = true.also { invalidateSelf() }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
