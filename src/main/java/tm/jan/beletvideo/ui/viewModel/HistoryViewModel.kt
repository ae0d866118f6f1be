/*
 * Pages the repository's history content 15 items at a time, creating a new paging source on each
 * invalidation and caching pages in viewModelScope so re-collection reuses them.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import tm.jan.beletvideo.datasource.VideoRepository

class HistoryViewModel(repository: VideoRepository) : ViewModel() {
    val history = Pager(
        config = PagingConfig(pageSize = 15),
        pagingSourceFactory = { repository.getHistoryContent() }
    ).flow.cachedIn(viewModelScope)
}
