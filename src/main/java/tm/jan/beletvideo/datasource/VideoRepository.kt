/*
 * Builds paged streams of service content for the trending, browse, channel and subscription
 * feeds. Each of these wraps a paging source in a Pager with a page size of 15, and every source
 * shares one BeletService. The history, liked and playlists members instead return a bare paging
 * source for the caller to wrap.
 */
package tm.jan.beletvideo.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.enums.ContentType
import tm.jan.beletvideo.ui.stateModel.BrowseUiModel

class VideoRepository(
    val service: BeletService
) {
    /**
     * The factory creates a new source on every refresh or invalidation, because Paging never
     * reuses an invalidated source.
     */
    fun getTrendingContent(categoryId: Int): Flow<PagingData<Content>> = Pager(
        pagingSourceFactory = { TrendingPagingSource(service, categoryId) },
        config = PagingConfig(15)
    ).flow


    fun getBrowseContent(categoryId: Int): Flow<PagingData<BrowseUiModel>> = Pager(
        pagingSourceFactory = { BrowsePagingSource(service, categoryId) },
        config = PagingConfig(15)
    ).flow

    fun getChannelVideos(channelId: String, sortBy: String): Flow<PagingData<Content>> = Pager(
        pagingSourceFactory = { ChannelPagingSource(service, channelId, sortBy) },
        config = PagingConfig(15)
    ).flow

    /**
     * Every filter defaults to null, and contentType is passed on as its enum name.
     */
    fun subscriptionsFeed(
        channelId: String? = null,
        category: String? = null,
        contentType: ContentType? = null,
    ): Flow<PagingData<Content>> = Pager(
        pagingSourceFactory = { FeedPagingSource(service, channelId, category, contentType?.name) },
        config = PagingConfig(15)
    ).flow

    /**
     * This source is returned unwrapped, so the caller must supply a new instance after each
     * invalidation.
     */
    fun getHistoryContent() = HistoryPagingSource(service)

    fun getLikedContent() = LikedPagingSource(service)

    fun getPlaylistsContent() = PlaylistsPagingSource(service)
}
