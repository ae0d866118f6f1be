/*
 * Feeds each emitted PagingData into the playlist adapter; collectLatest cancels an unfinished
 * submitData when a newer PagingData arrives.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.ui.adapters.PlaylistAdapter

suspend fun Flow<PagingData<Content>>.collectPagingData(
    playlistAdapter: PlaylistAdapter
) {
    collectLatest(playlistAdapter::submitData)
}
