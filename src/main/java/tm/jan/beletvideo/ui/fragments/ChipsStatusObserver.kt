/*
 * Reacts to each chips status by switching BrowseFragment's views between shimmer placeholders and
 * the explorer button, and does nothing once the binding is gone.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.enums.ChipsStatus

class ChipsStatusObserver(
    private val fragment: BrowseFragment
) : (ChipsStatus?) -> Unit {
    override fun invoke(value: ChipsStatus?) {
        fragment._binding?.run {
            val homeChips = this.homeChips
            val explorer = this.explorer
            val shimmerChips = this.shimmerChips
            val shimmerExplore = this.shimmerExplore
            when (value) {
                ChipsStatus.LOADING -> {
                    // Shimmer appears only before any chip exists, so reloading over existing
                    // chips keeps them on screen.
                    if (homeChips.childCount < 1) {
                        explorer.visibility = View.INVISIBLE
                        shimmerExplore.visibility = View.VISIBLE
                        shimmerChips.visibility = View.VISIBLE
                    }
                }
                ChipsStatus.ERROR -> {
                    shimmerExplore.visibility = View.GONE
                    shimmerChips.visibility = View.GONE
                    explorer.visibility = View.VISIBLE
                }
                ChipsStatus.DONE -> {
                    shimmerExplore.visibility = View.GONE
                    shimmerChips.visibility = View.GONE
                    // The explorer shows only with two or more chips, so a single chip hides it; a
                    // null status leaves all views unchanged.
                    explorer.visibility =
                        if (homeChips.childCount > 1) View.VISIBLE
                        else View.GONE
                }
                else -> Unit
            }
        }
    }
}
