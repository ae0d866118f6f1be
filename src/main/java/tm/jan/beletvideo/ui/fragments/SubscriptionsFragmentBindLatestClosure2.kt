/*
 * Suspend function object that feeds each PagingData emitted by the flow into the adapter, for use
 * as a coroutine body.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.ui.adapters.ContentsAdapter

class SubscriptionsFragmentBindLatestClosure2(
    private val pagingData: Flow<PagingData<Content>>,
    private val videoAdapter: ContentsAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running submitData when a newer PagingData arrives, so the
        // adapter follows only the latest one.
        pagingData.collectLatest(videoAdapter::submitData)
    }
}
