/*
 * Pages the repository's liked content fifteen items at a time, caching the flow in viewModelScope
 * so later collectors reuse already loaded pages.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import tm.jan.beletvideo.datasource.VideoRepository

class LikedViewModel(repository: VideoRepository) : ViewModel() {
    /**
     * The lambda builds a fresh source on each refresh, since an invalidated paging source cannot
     * be reused.
     */
    val liked = Pager(
        PagingConfig(pageSize = 15),
        pagingSourceFactory = { repository.getLikedContent() }
    ).flow.cachedIn(viewModelScope)
}
