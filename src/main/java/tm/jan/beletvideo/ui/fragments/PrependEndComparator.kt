/*
 * Treats two load states as equal whenever source prepend's end-of-pagination flag matches,
 * ignoring all other differences.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.CombinedLoadStates

class PrependEndComparator : (CombinedLoadStates, CombinedLoadStates) -> Boolean {
    override fun invoke(old: CombinedLoadStates, new: CombinedLoadStates): Boolean {
        return old.source.prepend.endOfPaginationReached == new.source.prepend.endOfPaginationReached
    }
}
