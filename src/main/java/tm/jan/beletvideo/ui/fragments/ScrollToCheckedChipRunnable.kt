/*
 * Scrolls the home chip bar so the checked chip sits near screen center, finding the chip by a tag
 * equal to its id, and does nothing if no such chip exists.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.res.Resources
import android.view.View
import com.google.android.material.chip.ChipGroup
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.UtilsScrollToCenterClosure

class ScrollToCheckedChipRunnable(
    private val fragment: BrowseFragment,
    private val group: ChipGroup
) : Runnable {
    override fun run() {
        fragment._binding?.homeBar?.run homeBar@{
            val chip = findViewWithTag<View>(group.checkedChipId.toString())
            chip?.run {
                // The chip's left edge is shifted by 72dp before being compared with half the
                // screen width, and chips left of center scroll to 0.
                val chipLeft =
                    this.left + (72f).dpToPx()
                val mid = Resources.getSystem().displayMetrics.widthPixels / 2
                // scroll so that the checked chip ends up centered on screen
                val xToScroll = if (chipLeft < mid) 0
                else {
                    val chipMid = this.width / 2
                    // For example, chipLeft 700px, screen 1080px (mid 540) and width 100px give
                    // 700 - 540 + 50 = 210.
                    chipLeft - mid + chipMid
                }
                // The scroll is posted onto the bar's queue rather than run immediately.
                this@homeBar.post(
                    UtilsScrollToCenterClosure(
                        this@homeBar,
                        xToScroll,
                        this
                    )
                )
            }
        }
    }
}
