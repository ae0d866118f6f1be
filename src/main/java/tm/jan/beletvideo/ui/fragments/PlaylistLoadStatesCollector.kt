/*
 * Maps each combined paging load state onto the playlist screen: the empty view, the list,
 * pull-to-refresh, the spinner and the retry button. The first error found among append, prepend
 * and refresh is passed to the navigation helper and shown as text, but only when it is an HTTP
 * error. Last, the header's scroll flags are set by whether the adapter has items.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tm.jan.beletvideo.databinding.FragmentPlaylistBinding
import tm.jan.beletvideo.ui.adapters.PlaylistAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper

class PlaylistLoadStatesCollector(
    private val playlistAdapter: PlaylistAdapter,
    private val binding: FragmentPlaylistBinding,
    private val fragment: PlaylistFragment
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        val combinedLoadStates = value
        // Empty means refresh finished without error yet the adapter holds no rows; a failed
        // refresh with zero items does not count as empty.
        val isEmpty =
            combinedLoadStates.refresh is LoadState.NotLoading && playlistAdapter.itemCount == 0
        binding.noPlaylistVideos.isVisible = isEmpty
        binding.playlistRecView.isGone = isEmpty
        binding.playlistRefresh.isEnabled = !isEmpty

        // The spinner and the retry button stay hidden while the separate error panel is visible,
        // so they do not overlap it.
        binding.progressList.isVisible = combinedLoadStates.source.refresh is LoadState.Loading
                && binding.playlistError.isGone
        binding.retryPlaylist.isVisible = combinedLoadStates.source.refresh is LoadState.Error
                && binding.playlistError.isGone

        // A source append error wins over a source prepend error, then the combined append and
        // prepend, then the source refresh; the first non-null Error is used.
        val errorState =
            combinedLoadStates.source.append as? LoadState.Error ?: combinedLoadStates.source.prepend as? LoadState.Error
            ?: combinedLoadStates.append as? LoadState.Error ?: combinedLoadStates.prepend as? LoadState.Error
            ?: combinedLoadStates.source.refresh as? LoadState.Error
        errorState?.let {
            if (it.error !is HttpException) return@let

            NavigationHelper.handleErrorResponse(it.error as HttpException, fragment, false)

            binding.playlistErrorMsg.text =
                NavigationHelper.readErrorResponse(it.error as HttpException, fragment.requireContext())
        }

        // Stops before touching the header once the fragment's binding field is null.
        val fragmentBinding = fragment._binding ?: return
        val infoPlaylistVideos = fragmentBinding.infoPlaylistVideos

        // The header only snaps while the list is empty; otherwise it scrolls with the list
        if (playlistAdapter.itemCount < 1) {
            val params = infoPlaylistVideos.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            infoPlaylistVideos.layoutParams = params
        } else {
            val params = infoPlaylistVideos.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            infoPlaylistVideos.layoutParams = params
        }
    }

}
