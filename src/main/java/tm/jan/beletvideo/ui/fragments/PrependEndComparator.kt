package tm.jan.beletvideo.ui.fragments

import androidx.paging.CombinedLoadStates

class PrependEndComparator : (CombinedLoadStates, CombinedLoadStates) -> Boolean {
    override fun invoke(p1: CombinedLoadStates, p2: CombinedLoadStates): Boolean {
        return p1.source.prepend.endOfPaginationReached == p2.source.prepend.endOfPaginationReached
    }
}
