/*
 * Builds paged video lists for a playlist, 15 items per page, cached in viewModelScope. Each
 * getPlaylistVideos call creates a separate Pager for the given id.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.datasource.VideoRepositoryLambda5

@HiltViewModel
class PlaylistViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: VideoRepository,
) : ViewModel() {
    /**
     * The playlist id comes from saved state under "playlistId", or the empty string when absent.
     * cachedIn shares loaded pages among collectors until the scope ends.
     */
    val playlistVideos = Pager(
        PagingConfig(15),
        null,
        VideoRepositoryLambda5(repository, savedStateHandle.get<String>("playlistId") ?: "")
    ).flow.cachedIn(viewModelScope)

    /** The same endpoint serves the user's own (private) playlists and channel playlists. */
    fun getPlaylistVideos(playlistId: String, isPrivate: Boolean) =
        Pager(PagingConfig(15), null, VideoRepositoryLambda5(repository, playlistId)).flow.cachedIn(viewModelScope)
}
