package tm.jan.beletvideo.ui.fragments

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only states where loading finished at the top of the list while more items can still be appended.
class EndOfPaginationFilter(private val downstream: FlowCollector<CombinedLoadStates>): FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value : CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading && value.prepend.endOfPaginationReached && !value.append.endOfPaginationReached) downstream.emit(value)
    }
}
