/*
 * Builds paged search results for a query and filter, 15 items per page. Callers must call
 * getSearchResult before collecting searchDataFlow, which stays empty until then.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import tm.jan.beletvideo.api.model.SearchItem
import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.datasource.VideoRepositoryLambda9

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: VideoRepository,
) : ViewModel() {
    var searchDataFlow: Flow<PagingData<SearchItem>> = emptyFlow()

    fun getSearchResult(query: String, filter: String) {
        // Each call replaces the flow, and it is not cached in a scope, so collectors must pick up
        // the new reference after every call.
        searchDataFlow = Pager(PagingConfig(15), null, VideoRepositoryLambda9(repository, query, filter)).flow
    }
}
