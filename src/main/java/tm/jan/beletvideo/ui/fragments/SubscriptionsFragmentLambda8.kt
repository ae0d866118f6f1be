/*
 * Chip group listener that rebinds the subscriptions feed whenever the checked filter chip
 * changes, then centers the chosen chip. Each chip maps to a flow: the unfiltered feedFlow or one
 * of three wrappers built around it. bindState attaches that flow to the fragment's binding.
 */
package tm.jan.beletvideo.ui.fragments

import com.google.android.material.chip.ChipGroup
import tm.jan.beletvideo.R

class SubscriptionsFragmentLambda8(private val fragment: SubscriptionsFragment) :
    ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        // The checked id is read from the group rather than from checkedIds. An id that matches
        // none of the four chips rebinds nothing but still triggers the scroll below.
        when (group.checkedChipId) {
            R.id.chip_all_feed -> {
                fragment.bindState(
                    fragment.binding,
                    fragment.viewModel.feedFlow
                )
            }
            R.id.chip_this_week -> {
                fragment.bindState(
                    fragment.binding,
                    SubscriptionsFragmentInitializeFeedLambdaInlinedMapClosure16x1(fragment.viewModel.feedFlow)
                )
            }
            R.id.chip_this_month -> {
                fragment.bindState(
                    fragment.binding,
                    SubscriptionsFragmentInitializeFeedLambdaInlinedMapClosure16x2(fragment.viewModel.feedFlow)
                )
            }
            R.id.chip_unwatched -> {
                fragment.bindState(
                    fragment.binding,
                    SubscriptionsFragmentInitializeFeedLambdaInlinedMapClosure16x3(fragment.viewModel.feedFlow)
                )
            }
        }
        // Posted rather than run inline, so centering runs on a later turn of the UI thread.
        // ScrollChipIntoViewRunnable then posts the final scroll once more.
        group.post(
            ScrollChipIntoViewRunnable(
                fragment,
                group
            )
        )
    }
}
