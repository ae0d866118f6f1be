/*
 * Loads one channel's playlists page by page; NumberedPagingSource turns each page into Paging
 * keys and stops at an empty page.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Playlist

class ChannelPlaylistPagingSource(
    private val service: BeletService,
    private val channelId: String,
) : NumberedPagingSource<Playlist>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getChannelPlaylists(channelId, page, limit).content
}
