/*
 * Wraps a paging flow so that every PagingData it emits is filtered with the
 * SubscriptionsFragmentInitializeFeedClosure7x2x1 predicate before it reaches the collector.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.PagingData
import androidx.paging.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tm.jan.beletvideo.api.model.Content

class SubscriptionsFragmentInitializeFeedLambdaInlinedMapClosure16x2(val upstream: Flow<PagingData<Content>>) : Flow<PagingData<Content>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Content>>) {
        upstream.collect(object : FlowCollector<PagingData<Content>> {
            override suspend fun emit(value: PagingData<Content>) {
                val filteredData = value.filter(SubscriptionsFragmentInitializeFeedClosure7x2x1())

                // Emitting inside the upstream collector gives one downstream snapshot per
                // upstream snapshot, in the same order.
                collector.emit(filteredData)
            }
        })
    }
}
