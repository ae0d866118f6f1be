/*
 * Exposes the repository's playlists as a paged flow, 15 items per page, cached in viewModelScope
 * so collectors share loaded pages.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import tm.jan.beletvideo.datasource.VideoRepository

@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    repository: VideoRepository,
) : ViewModel() {
    val playlists = Pager(PagingConfig(15), null) { repository.getPlaylistsContent() }.flow.cachedIn(viewModelScope)
}
