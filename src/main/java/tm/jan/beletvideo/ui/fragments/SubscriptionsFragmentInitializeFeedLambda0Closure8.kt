package tm.jan.beletvideo.ui.fragments

import androidx.paging.CombinedLoadStates

// Two load states count as equal while the source's prepend end-of-pagination flag stays the same
class SubscriptionsFragmentInitializeFeedLambda0Closure8 : (CombinedLoadStates, CombinedLoadStates) -> Boolean {
    override fun invoke(old: CombinedLoadStates, new: CombinedLoadStates): Boolean {
        return (old.source.prepend.endOfPaginationReached == new.source.prepend.endOfPaginationReached)
    }
}
