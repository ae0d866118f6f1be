/*
 * Forwards each PagingData from a flow to the browse controller or the search adapter. Each
 * overload suspends for as long as its flow is collected.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tm.jan.beletvideo.api.model.SearchItem
import tm.jan.beletvideo.ui.adapters.SearchAdapter
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.stateModel.BrowseUiModel

suspend fun collectPagingData(
    pagingData: Flow<PagingData<BrowseUiModel>>,
    controller: BrowseEpoxyController,
) {
    // collectLatest cancels the previous submitData, which is still suspended, when a new
    // PagingData arrives, so only the newest generation is applied.
    pagingData.collectLatest {
        controller.submitData(it)
    }
}

suspend fun collectPagingData(
    pagingData: Flow<PagingData<SearchItem>>,
    searchAdapter: SearchAdapter
) {
    pagingData.collectLatest {
        searchAdapter.submitData(it)
    }
}
