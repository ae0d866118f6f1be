/*
 * When a genre chip is checked, swaps in a new browse paging flow for that chip and records the
 * chip. It also sets needScroll and rebinds the tabs.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.google.android.material.chip.ChipGroup

/** Reloads the browse sections for the newly checked genre chip. */
class ChipsCheckedListener(private val fragment: BrowseFragment) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        val viewModel = fragment.viewModel
        viewModel.browseDataFlow = viewModel.repository.getBrowseContent(group.checkedChipId)
            .cachedIn(viewModel.viewModelScope)
        fragment.checkedChip = group.checkedChipId
        fragment.needScroll = true
        // Posted so the chip scroll runs after the group's pending layout.
        group.post(ScrollToCheckedChipRunnable(fragment, group))
        fragment.bindTabs()
    }
}
