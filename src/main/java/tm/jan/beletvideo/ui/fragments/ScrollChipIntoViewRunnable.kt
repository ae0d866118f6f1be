/*
 * Centers the checked filter chip in the subscriptions chip bar. It finds the checked chip,
 * computes a horizontal offset from the chip's position and the screen width, and posts
 * UtilsScrollChipPositionClosure to apply that offset to the container.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.res.Resources
import android.view.View
import com.google.android.material.chip.ChipGroup
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.util.UtilsScrollChipPositionClosure

class ScrollChipIntoViewRunnable(
    private val fragment: SubscriptionsFragment,
    private val chipGroup: ChipGroup
) : Runnable {
    override fun run() {
        fragment._binding?.let { binding ->
            val chipContainer = binding.filterBarSub ?: return
            val outlierDevices = Utils.outlierDevices

            // If the checked id matches no view in the container, nothing scrolls.
            val checkedChip = chipContainer.findViewById<View>(chipGroup.checkedChipId) ?: return
            val screenCenter = Resources.getSystem().displayMetrics.widthPixels / 2

            // Scroll offset that centers the checked chip on screen
            val chipCenter = checkedChip.left.let {
                // A chip starting left of the screen centre gets offset 0. For example, with width
                // 1080, left 700 and chip width 200, the offset is 700 - 540 + 100 = 260.
                if (it < screenCenter) 0 else (checkedChip.left - screenCenter + (checkedChip.width / 2))
            }
            chipContainer.post(
                UtilsScrollChipPositionClosure(
                    chipContainer,
                    chipCenter,
                    checkedChip
                )
            )
        }

    }

}
