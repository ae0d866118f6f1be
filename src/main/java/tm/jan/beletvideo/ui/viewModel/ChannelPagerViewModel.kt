/*
 * Holds two paged flows, one of Content and one of Playlist, that stay empty until a caller
 * assigns them; the class neither fills nor caches them.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.api.model.Playlist
import tm.jan.beletvideo.datasource.VideoRepository

class ChannelPagerViewModel(val repository: VideoRepository) : ViewModel() {

    var channelVideos: Flow<PagingData<Content>> = emptyFlow()

    var channelTab: Flow<PagingData<Playlist>> = emptyFlow()

}
