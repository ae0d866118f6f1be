/*
 * Loads the watch history page by page; numbering and the stop at an empty page come from
 * NumberedPagingSource.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Content

class HistoryPagingSource(
    private val service: BeletService,
) : NumberedPagingSource<Content>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getWatchHistory(page, limit).content
}
