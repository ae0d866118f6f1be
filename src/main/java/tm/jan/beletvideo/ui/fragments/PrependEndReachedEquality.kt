/*
 * Treats two load-state snapshots as equal when their source prepend end-of-pagination flags
 * match, ignoring every other field.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.CombinedLoadStates

class PrependEndReachedEquality: (CombinedLoadStates, CombinedLoadStates) -> Boolean {
    override fun invoke(states: CombinedLoadStates, otherStates: CombinedLoadStates) = states.source.prepend.endOfPaginationReached ==
            otherStates.source.prepend.endOfPaginationReached
}
