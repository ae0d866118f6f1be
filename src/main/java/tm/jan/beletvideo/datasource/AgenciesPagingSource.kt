/*
 * Loads agencies from BeletService page by page; NumberedPagingSource handles page numbers and the
 * end of the list.
 */
package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Agency

class AgenciesPagingSource(
    private val service: BeletService,
) : NumberedPagingSource<Agency>() {
    override suspend fun fetch(page: Int, limit: Int) = service.getAgencies(page, limit).agencies
}
