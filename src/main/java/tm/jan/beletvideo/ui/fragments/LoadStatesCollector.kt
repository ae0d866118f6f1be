/*
 * Turns each Paging load-state emission into the channel-videos screen's visibility and error
 * text. emit treats the list as empty when refresh is done and the adapter has no items, and hides
 * the list while refresh is loading or failed. The shimmer and retry views follow only the source
 * refresh state. It then picks one error and, when that error is an HTTP error, passes it to
 * NavigationHelper and shows its message.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tm.jan.beletvideo.databinding.FragmentChannelVideosBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper

class LoadStatesCollector(
    private val listAdapter: ContentsAdapter,
    private val binding: FragmentChannelVideosBinding,
    private val fragment: ChannelVideosFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        // Handle channel video visibility
        val isListEmpty = value.refresh is LoadState.NotLoading && listAdapter.itemCount == 0

        // check if the list is loading or failed
        val isLoading = value.refresh is LoadState.Loading ||
                value.refresh is LoadState.Error

        // show/hide No video found layout
        binding.noChannelVideos.visibility = if (isListEmpty) View.VISIBLE else View.GONE

        // show channel videos if it's not empty
        binding.channelVideos.visibility = if (isListEmpty || isLoading) View.GONE else View.VISIBLE

        // handle shimmer layout visibility
        binding.shimmerChVideos.isVisible = value.source.refresh is LoadState.Loading

        // handle network error
        binding.retryChVideos.isVisible = value.source.refresh is LoadState.Error

        // show error message
        val error = when {
            // Branches are tried in order, so an append or prepend error wins over a refresh
            // error. For example, if source append and source refresh both failed, the append
            // error is the one shown.
            value.source.append is LoadState.Error -> value.source.append as LoadState.Error
            value.source.prepend is LoadState.Error -> value.source.prepend as LoadState.Error
            value.append is LoadState.Error -> value.append as LoadState.Error
            value.prepend is LoadState.Error -> value.prepend as LoadState.Error
            value.source.refresh is LoadState.Error -> value.source.refresh as LoadState.Error
            else -> null
        }
        error?.let {
            // Any other error type leaves chVideosErrorMsg holding whatever text it had before.
            if (it.error is HttpException) {
                val exception = it.error as HttpException
                NavigationHelper.handleErrorResponse(
                    exception = exception,
                    fragment = fragment,
                    isMain = false
                )
                binding.chVideosErrorMsg.text =
                    NavigationHelper.readErrorResponse(exception, fragment.requireContext())
            }
        }
    }
}
