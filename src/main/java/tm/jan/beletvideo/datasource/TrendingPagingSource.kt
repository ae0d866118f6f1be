/*
 * Loads trending content for one category id, page by page, with numbering and the stop from
 * NumberedPagingSource.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Content

class TrendingPagingSource(
    private val service: BeletService,
    private val categoryId: Int,
) : NumberedPagingSource<Content>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getTrending(categoryId, page, limit).content
}
