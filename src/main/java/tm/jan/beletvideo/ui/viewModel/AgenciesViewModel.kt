/*
 * Exposes a paged flow of 15 items per page, with sources from VideoRepositoryLambda1 over the
 * repository; cachedIn keeps loaded pages in viewModelScope so later collectors reuse them.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.datasource.VideoRepositoryLambda1

class AgenciesViewModel(repository: VideoRepository) : ViewModel() {
    val adAgencies = Pager(
        PagingConfig(pageSize = 15), pagingSourceFactory = VideoRepositoryLambda1(repository)
    ).flow.cachedIn(viewModelScope)
}
