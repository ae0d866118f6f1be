/*
 * Exposes a paged flow of 30 items per page, sourced through VideoRepositoryLambda10 over the
 * repository and cached in viewModelScope so collectors share loaded pages.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.datasource.VideoRepositoryLambda10

class ChannelsViewModel(repository: VideoRepository) : ViewModel() {
    val channels = Pager(PagingConfig(pageSize = 30), pagingSourceFactory = VideoRepositoryLambda10(repository))
    .flow.cachedIn(viewModelScope)
}
