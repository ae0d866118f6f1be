/*
 * Scrolls the fragment's channel list back to the top on every emitted value, ignoring its
 * contents. It does nothing while the binding is null.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopCollector(private val fragment: ChannelVideosFragment): FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value : CombinedLoadStates) {
        fragment._binding?.channelVideos?.scrollToPosition(0)
    }
}
