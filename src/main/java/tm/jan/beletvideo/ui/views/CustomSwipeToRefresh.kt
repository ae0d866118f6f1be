package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.color.MaterialColors
import tm.jan.beletvideo.R
import kotlin.math.abs

/**
 * Pull to refresh in the theme's colours that leaves sideways drags (chip bars, carousels) to its
 * children instead of taking them as a pull.
 */
class CustomSwipeToRefresh(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f

    init {
        setColorSchemeColors(MaterialColors.getColor(this, R.attr.colorPrimary))
        setProgressBackgroundColorSchemeColor(MaterialColors.getColor(this, R.attr.colorSurface))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> if (abs(event.x - downX) > touchSlop) return false
        }
        return super.onInterceptTouchEvent(event)
    }
}
