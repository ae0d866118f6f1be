/*
 * Loads one channel's videos in the given sort order, page by page; NumberedPagingSource supplies
 * page numbers, the limit and the stop.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Content

class ChannelPagingSource(
    private val service: BeletService,
    private val channelId: String,
    private val sortBy: String,
) : NumberedPagingSource<Content>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getChannelVideos(channelId, sortBy, page, limit).content
}
