/*
 * Serves as the base of the numbered paging sources: a subclass only fetches one page by number
 * and size, and load turns that page into Paging keys or an error result.
 */
package tm.jan.beletvideo.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

/** Pages numbered from 1, [PAGE_LIMIT] items each; an empty page ends the list. */
abstract class NumberedPagingSource<T : Any> : PagingSource<Int, T>() {
    abstract suspend fun fetch(page: Int, limit: Int): List<T>?

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            // A null list from fetch counts as an empty page and ends the list.
            val items = fetch(page, PAGE_LIMIT) ?: emptyList()
            // For example, page 3 with items gives prevKey 2 and nextKey 4, and page 1 gives no
            // prevKey.
            LoadResult.Page(
                data = items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (items.isEmpty()) null else page + 1,
            )
        } catch (e: Exception) {
            // A failing fetch becomes an Error result, which Paging shows as a load error and does
            // not throw.
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_LIMIT = 15
    }
}
