package tm.jan.beletvideo.ui.fragments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.stateModel.BrowseUiModel

suspend fun collectPagingData(
    pagingData: Flow<PagingData<BrowseUiModel>>,
    controller: BrowseEpoxyController,
) {
    pagingData.collectLatest {
        controller.submitData(it)
    }
}
