/*
 * Refresh handler that refetches trending genres only while the chip row is still empty, so loaded
 * chips are not requested again, then always refreshes the browse controller.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.databinding.FragmentBrowseBinding
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController

class RefreshClickListener(
    private val binding: FragmentBrowseBinding,
    private val controller: BrowseEpoxyController,
    private val fragment: BrowseFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (binding.homeChips.childCount < 1)
            fragment.viewModel.fetchTrendingGenres()
        controller.refresh()
    }
}
