package tm.jan.beletvideo.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that counts up to a view count, its digits grouped by thousands. */
class DigitCounter(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var animator: ValueAnimator? = null

    /** Shows [count], counting up from 0; English groups digits with ",", other languages with a space. */
    fun setViewsCount(count: Int, isEnglish: Boolean) {
        val separator = if (isEnglish) ',' else ' '
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, count).apply {
            duration = 1000
            addUpdateListener { text = format(it.animatedValue as Int, separator) }
            start()
        }
    }

    private fun format(value: Int, separator: Char): String =
        value.toString().reversed().chunked(3).joinToString(separator.toString()).reversed()

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
