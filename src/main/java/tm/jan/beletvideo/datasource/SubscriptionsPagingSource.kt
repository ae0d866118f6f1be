/*
 * Loads subscribed channels page by page; NumberedPagingSource numbers the pages and stops at the
 * first empty one.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Channel

class SubscriptionsPagingSource(
    private val service: BeletService,
) : NumberedPagingSource<Channel>() {
    override suspend fun fetch(page: Int, limit: Int) = service.subscriptions(page, limit).content
}
