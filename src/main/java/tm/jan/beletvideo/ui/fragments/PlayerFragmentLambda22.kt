/*
 * Scroll listener that maps the nested scroll position to the filter layout's motion progress and
 * reports when the bottom is reached. It does nothing while the fragment is restricted.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.widget.NestedScrollView
import tm.jan.beletvideo.ui.extensions.dpToPx

class PlayerFragmentLambda22(val fragment: PlayerFragment, val progressFactor: Float) : NestedScrollView.OnScrollChangeListener
 {
   override fun onScrollChange(
    v: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
     val playerFragment = fragment

     if (!playerFragment.isRestricted) {
      // Falls back to 45dp when the title layout's binding is gone.
      val topPadding =
        playerFragment._binding?.playerTitleLayout?.measuredHeight ?: 45f.dpToPx()
      val padTopView = playerFragment.filterLayout

      // For example, a view height of 1000, padding of 200 and factor of 2 give a divisor of 400,
      // so scrollY 200 yields 0.5.
      val scrollChange =
        scrollY / ((v.measuredHeight - topPadding) / progressFactor)
      // Clamped to the range 0 to 1, because a negative scroll or overscroll can push the ratio
      // outside it.
      padTopView.progress = when {
        scrollChange < 0.0 -> 0.0f
        scrollChange > 1.0 -> 1.0f
        else -> scrollChange
      }

      // Fires only at the exact bottom while scrolling down, forcing full progress before
      // onScrollEnd.
      if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight &&
        scrollY > oldScrollY
      ) {
        playerFragment.filterLayout.progress = 1.0f
        playerFragment.onScrollEnd()
      }
    }
   }
 }
