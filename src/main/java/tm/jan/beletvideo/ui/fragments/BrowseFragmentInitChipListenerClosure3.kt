package tm.jan.beletvideo.ui.fragments

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class BrowseFragmentInitChipListenerClosure3(private val fragment: BrowseFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.contentsAdapter.loadStateFlow
            .distinctUntilChanged(PrependEndComparator())
            // Only react once a refresh has settled at the top of the list with more pages still to load
            .filter {
                it.refresh is LoadState.NotLoading && it.prepend.endOfPaginationReached &&
                    !it.append.endOfPaginationReached
            }
            .collect {
                if (fragment.needScroll) {
                    val epoxyRecView = fragment._binding?.epoxyRecView
                    epoxyRecView?.post { epoxyRecView.scrollToPosition(0) }
                }
            }
    }
}
