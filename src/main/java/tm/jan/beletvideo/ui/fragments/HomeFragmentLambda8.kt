/*
 * On a chip change, it swaps the view model's trending flow for the checked genre's paged content,
 * cached in the view model scope. It then records the chip, flags a scroll, posts a task to the
 * group and refreshes the tabs.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.google.android.material.chip.ChipGroup
import timber.log.Timber

/** Reloads the trending content for the newly checked genre chip. */
class HomeFragmentLambda8(private val fragment: HomeFragment) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // The tag applies only to the next log call.
        Timber.tag("Chips")
        Timber.i("Ch id: " + group.checkedChipId)
        val viewModel = fragment.viewModel
        val checkedChipId = group.checkedChipId
        // The checked id is View.NO_ID when no chip is checked.
        viewModel.trendingDataFlow = viewModel.repository.getTrendingContent(checkedChipId)
            .cachedIn(viewModel.viewModelScope)
        fragment.checkedChip = group.checkedChipId
        fragment.needScroll = true
        group.post(HomeFragmentLambda11(0, fragment, group))
        fragment.refreshTabs()
    }
}
