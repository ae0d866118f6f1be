package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.datasource.VideoRepositoryLambda6

@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    repository: VideoRepository,
) : ViewModel() {
    val playlists = Pager(PagingConfig(15), null, VideoRepositoryLambda6(repository, 0)).flow.cachedIn(viewModelScope)
}
