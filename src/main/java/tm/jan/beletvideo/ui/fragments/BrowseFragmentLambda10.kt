/*
 * Finds the chip whose tag matches the fragment's checkedChip, computes a horizontal offset for it
 * and posts a scroll of the chip bar to that offset.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.res.Resources
import android.view.View
import tm.jan.beletvideo.databinding.FragmentBrowseBinding
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.UtilsScrollToCenterClosure

class BrowseFragmentLambda10(
    private val binding: FragmentBrowseBinding,
    private val fragment: BrowseFragment
) : Runnable {

    override fun run() {
        // Scrolls the chip bar so the checked chip ends up near the middle of the screen
        binding.homeBar.findViewWithTag<View>(fragment.checkedChip.toString())?.let { chip ->
            val chipOffsetRight = chip.left + 72f.dpToPx()
            val chipOffsetLeft =
                chipOffsetRight - Resources.getSystem().displayMetrics.widthPixels / 2
            // For example, with chip.left 500, 72dp at density 3 equal to 216, a screen width of
            // 1080 and a chip width of 100: right is 716, left is 176 and scrollX is 226. A chip
            // near the start gives a negative left, so scrollX becomes 0.
            val scrollX = if (chipOffsetLeft < 0) 0 else chipOffsetLeft + chip.width / 2
            binding.homeBar.post(UtilsScrollToCenterClosure(binding.homeBar, scrollX, chip))
        }
    }
}
