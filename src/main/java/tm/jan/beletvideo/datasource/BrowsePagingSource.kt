package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.ui.stateModel.BrowseUiModel

/** Each horizontal list becomes a header and a carousel; the plain items follow them. */
class BrowsePagingSource(
    private val service: BeletService,
    private val categoryId: Int,
) : NumberedPagingSource<BrowseUiModel>() {
    override suspend fun fetch(page: Int, limit: Int): List<BrowseUiModel> {
        val browse = service.getBrowse(categoryId, page, limit)
        val carousels = browse.horizontalLists.orEmpty().flatMap {
            listOf(BrowseUiModel.CarouselHeader(it.title), BrowseUiModel.Tender(it))
        }
        return carousels + browse.content.orEmpty().map { BrowseUiModel.Trending(it) }
    }
}
