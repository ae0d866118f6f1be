/*
 * Works out a horizontal offset that brings the checked chip toward the screen centre and posts
 * the real scroll to the bar as a separate task. The constructor arguments must match the kind,
 * since the casts throw ClassCastException otherwise. When no chip is found, no scroll is posted.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.res.Resources
import android.view.View
import com.google.android.material.chip.ChipGroup
import tm.jan.beletvideo.databinding.FragmentHomeBinding
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.UtilsScrollChipPositionClosure
import tm.jan.beletvideo.ui.util.UtilsScrollToCenterClosure

/**
 * Scrolls the checked chip toward the middle of its bar.
 * Kind 0 handles the home bar (binding, fragment); any other kind the search filter bar (fragment, chips).
 */
class CenterChipRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = first as FragmentHomeBinding
                val fragment = second as HomeFragment
                val homeBar = binding.homeBar
                val view: View? = homeBar.findViewWithTag<View>(fragment.checkedChip.toString())
                if (view != null) {
                    // The home bar counts 72dp past the chip's left edge. For example, at density
                    // 3 on a 1080px screen, with left 600, chipEnd is 816, halfScreen is 540, and
                    // scrollX is width/2 + 276. A chipEnd below 540 gives 0.
                    val chipEnd = dpToPx(72f) + view.left
                    val halfScreen = Resources.getSystem().displayMetrics.widthPixels / 2
                    val scrollX = if (chipEnd >= halfScreen) view.width / 2 + (chipEnd - halfScreen) else 0
                    homeBar.post(UtilsScrollToCenterClosure(homeBar, scrollX, view))
                }
            }
            else -> {
                val fragment = first as SearchResultFragment
                val chips = second as ChipGroup
                // A null binding means the fragment's view is gone, so nothing happens.
                val filterBar = fragment._binding?.filterBar
                if (filterBar != null) {
                    val view: View? = filterBar.findViewById<View>(chips.checkedChipId)
                    if (view != null) {
                        val left = view.left
                        val halfScreen = Resources.getSystem().displayMetrics.widthPixels / 2
                        // Here the chip's left edge is compared with the centre directly, with no
                        // extra margin.
                        val scrollX = if (left >= halfScreen) view.width / 2 + (left - halfScreen) else 0
                        filterBar.post(UtilsScrollChipPositionClosure(filterBar, scrollX, view))
                    }
                }
            }
        }
    }
}
