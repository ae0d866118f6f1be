/*
 * Loads search results for a query and filter page by page; both go to the service unchanged on
 * every page.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.SearchItem

class SearchPagingSource(
    private val service: BeletService,
    private val query: String,
    private val filter: String,
) : NumberedPagingSource<SearchItem>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getSearchResults(query, filter, page, limit).content
}
