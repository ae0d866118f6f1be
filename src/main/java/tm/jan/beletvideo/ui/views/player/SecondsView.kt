/*
 * A row view that fades itself out: once fourthAnimator starts, it takes the view's alpha from 1
 * to 0 over 250 ms.
 */
package tm.jan.beletvideo.ui.views.player

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SecondsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    // Last step of the seek arrows' fade cycle.
    val fourthAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(250L).apply {
        addUpdateListener { alpha = it.animatedValue as Float }
    }
}
