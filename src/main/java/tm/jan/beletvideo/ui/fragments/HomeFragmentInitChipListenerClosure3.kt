/*
 * Scrolls the home list back to the top when a refresh has finished, the start of the data is
 * reached and more remains to append, but only while needScroll is set.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class HomeFragmentInitChipListenerClosure3(
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.apply {
            // Only changes of the source prepend end-of-pagination flag pass on, so other state
            // changes never reach the filter.
            contentsAdapter.loadStateFlow
                .distinctUntilChanged { old, new ->
                    old.source.prepend.endOfPaginationReached ==
                            new.source.prepend.endOfPaginationReached
                }
                .filter { loadState ->
                    loadState.refresh is LoadState.NotLoading &&
                            loadState.prepend.endOfPaginationReached &&
                            !loadState.append.endOfPaginationReached
                }
                .collect {
                    if (needScroll) {
                        // post defers the scroll until pending layout has run.
                        _binding?.recView?.let { recView -> recView.post { recView.scrollToPosition(0) } }
                    }
                }
        }
    }
}
