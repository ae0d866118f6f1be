/*
 * Observer for the chip loading status that toggles the chip and explorer shimmers against the
 * real explorer view. It returns early once the view binding is gone. Null or unlisted statuses
 * change nothing.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.enums.ChipsStatus

/** Switches between the chip shimmers and the explorer for each chips status. */
class HomeFragmentLambda6(private val fragment: HomeFragment) : (ChipsStatus?) -> Unit {
    override fun invoke(status: ChipsStatus?) {
        val binding = fragment._binding ?: return
        val homeChips = binding.homeChips
        val explorer = binding.explorer
        val shimmerChips = binding.shimmerChips
        val shimmerExplore = binding.shimmerExplore
        when (status) {
            ChipsStatus.LOADING -> {
                // Shimmers appear only while no chips exist yet, so a reload keeps the chips
                // already shown.
                if (homeChips.childCount < 1) {
                    explorer.visibility = View.INVISIBLE
                    shimmerExplore.visibility = View.VISIBLE
                    shimmerChips.visibility = View.VISIBLE
                }
            }
            ChipsStatus.DONE -> {
                shimmerExplore.visibility = View.GONE
                shimmerChips.visibility = View.GONE
                // One chip or none hides the explorer; for example, a count of 1 gives GONE and a
                // count of 2 gives VISIBLE.
                explorer.visibility = if (homeChips.childCount <= 1) View.GONE else View.VISIBLE
            }
            ChipsStatus.ERROR -> {
                shimmerExplore.visibility = View.GONE
                shimmerChips.visibility = View.GONE
                // On error, the explorer is shown whatever the chip count.
                explorer.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
