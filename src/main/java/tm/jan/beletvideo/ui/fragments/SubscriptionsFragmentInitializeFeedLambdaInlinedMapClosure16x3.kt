/*
 * Wraps a paging flow and forwards one snapshot, filtered by watched time, for each PagingData
 * emitted upstream.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.PagingData
import androidx.paging.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tm.jan.beletvideo.api.model.Content

class SubscriptionsFragmentInitializeFeedLambdaInlinedMapClosure16x3(val upstream: Flow<PagingData<Content>>) : Flow<PagingData<Content>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Content>>) {
        upstream.collect(object : FlowCollector<PagingData<Content>> {
            override suspend fun emit(value: PagingData<Content>) {
                // Keeps only items whose watched time (missing counts as 0) is below 4
                val filteredData = value.filter { (it.watchedTime ?: 0L) < 4L }

                // For example, items with watchedTime null or 3 pass through, while items with 4
                // or 10 are dropped; an empty snapshot is forwarded empty.
                collector.emit(filteredData)
            }
        })
    }
}
