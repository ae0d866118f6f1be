/*
 * Loads the feed page by page, passing the optional channel, category and content type to the
 * service as given, null when unset.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Content

class FeedPagingSource(
    private val service: BeletService,
    private val channelId: String? = null,
    private val category: String? = null,
    private val contentType: String? = null,
) : NumberedPagingSource<Content>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getFeed(page, limit, channelId, category, contentType).content
}
