/*
 * Makes this CoordinatorLayout a nested scrolling child as well as a parent, so scrolls from inner
 * lists pass through it to an enclosing parent. A NestedScrollingChildHelper handles the child
 * role. The parent callbacks pass each phase outward: start, pre-scroll, scroll, stop and the two
 * flings. Before a scroll, the outer parent consumes first and this layout's behaviours get the
 * rest. After a scroll, this layout handles it first and then passes it out.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A CoordinatorLayout inside another one (a channel tab inside the channel screen): the scrolls its
 * own children don't use go on to the outer layout, so the channel header collapses with the list.
 */
class NestedScrollCoordinatorLayout(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs), NestedScrollingChild3 {
    /**
     * Enabled at creation so that the helper looks for a nested scrolling parent.
     */
    private val helper = NestedScrollingChildHelper(this).apply { isNestedScrollingEnabled = true }

    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // called by the super constructor before the helper exists
        @Suppress("SENSELESS_COMPARISON")
        if (helper != null) helper.isNestedScrollingEnabled = enabled
    }

    /**
     * Child-side calls all go to the helper, which finds the outer parent and talks to it.
     */
    override fun startNestedScroll(axes: Int, type: Int) = helper.startNestedScroll(axes, type)
    override fun startNestedScroll(axes: Int) = helper.startNestedScroll(axes)
    override fun stopNestedScroll(type: Int) = helper.stopNestedScroll(type)
    override fun stopNestedScroll() = helper.stopNestedScroll()
    override fun hasNestedScrollingParent(type: Int) = helper.hasNestedScrollingParent(type)
    override fun hasNestedScrollingParent() = helper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int, consumed: IntArray
    ) = helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int
    ) = helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    /**
     * The outer scroll starts before the behaviours are asked, because || would skip it if it came
     * second. Accepting when either side accepts keeps the callbacks coming even if no inner
     * behaviour wants them.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val outer = startNestedScroll(axes, type)
        return super.onStartNestedScroll(child, target, axes, type) || outer
    }

    /**
     * The outer parent consumes first. For example, a dy of 50 with 30 taken outside leaves 20 for
     * this layout's behaviours.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val outerConsumed = IntArray(2)
        dispatchNestedPreScroll(dx, dy, outerConsumed, null, type)
        consumed[0] = outerConsumed[0]
        consumed[1] = outerConsumed[1]
        val inner = IntArray(2)
        // Only the remainder goes to the behaviours. Their share is added on, so the caller sees
        // the total consumed by both levels.
        super.onNestedPreScroll(target, dx - consumed[0], dy - consumed[1], inner, type)
        consumed[0] += inner[0]
        consumed[1] += inner[1]
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // This layout's behaviours get the scroll first, and then it is sent to the outer parent
        // with the same consumed array.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed)
    }

    /**
     * Ends the outer scroll of the same type that onStartNestedScroll began.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * The outer parent gets the pre-fling first; if it takes the fling, the behaviours are not
     * asked.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float) =
        helper.dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY)

    /**
     * The same order applies to the fling itself: outer parent first, then this layout's
     * behaviours.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean) =
        helper.dispatchNestedFling(velocityX, velocityY, consumed) || super.onNestedFling(target, velocityX, velocityY, consumed)

    /**
     * Runs after the field initialisers, so by this point the override reaches the helper.
     */
    init {
        ViewCompat.setNestedScrollingEnabled(this, true)
    }
}
