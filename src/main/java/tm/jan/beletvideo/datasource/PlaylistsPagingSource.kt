/*
 * Loads the user's playlists page by page; the paging keys and the stop come from
 * NumberedPagingSource.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Playlist

class PlaylistsPagingSource(
    private val service: BeletService,
) : NumberedPagingSource<Playlist>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getUserPlaylists(page, limit).content
}
