/*
 * Closed set of browse-list rows: a trending entry, a possibly null video carousel, or a header
 * with an optional title.
 */
package tm.jan.beletvideo.ui.stateModel

import tm.jan.beletvideo.api.model.HVideos
import tm.jan.beletvideo.api.model.TrendingItem

sealed class BrowseUiModel {
    class Trending(val trending: TrendingItem) : BrowseUiModel()
    class Tender(val carousel: HVideos?) : BrowseUiModel()
    class CarouselHeader(val title: String? = null) : BrowseUiModel()
}
