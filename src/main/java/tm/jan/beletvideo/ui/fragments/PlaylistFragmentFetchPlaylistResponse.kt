/*
 * Fetches playlist info for the fragment's playlistId, sending an empty id when it is null.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.PlaylistInfo

suspend fun PlaylistFragment.fetchPlaylistInfo(): PlaylistInfo {
    return RetrofitInstance.beletService.getPlaylistInfo(this.playlistId ?: "")
}
