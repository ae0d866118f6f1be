/*
 * Loads the videos of one playlist by id, page by page, using NumberedPagingSource's page numbers
 * and limit.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Content

class PlaylistPagingSource(
    private val service: BeletService,
    private val playlistId: String,
) : NumberedPagingSource<Content>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getPlaylistVideos(playlistId, page, limit).content
}
