/*
 * Reflects each paging load-state update for the all-subscriptions list in the UI, toggling the
 * list, progress spinner and retry button. When a load fails with an HTTP error, it also shows an
 * error message. The fragment is used for error handling and to get a context.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tm.jan.beletvideo.databinding.FragmentAllSubsBinding
import tm.jan.beletvideo.ui.adapters.ChannelsAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper

class BindListCollector(
    private val channelAdapter: ChannelsAdapter,
    private val binding: FragmentAllSubsBinding,
    private val fragment: AllSubsFragment
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // The list is hidden only when refresh finished with zero items, so it stays visible while
        // loading or after an error; for example, NotLoading with itemCount 0 hides it.
        binding.subscriptionsRecView.isVisible =
            !(value.refresh is LoadState.NotLoading && channelAdapter.itemCount == 0)
        // Each array holds one entry, so any() only tests the source refresh state.
        binding.allSubsProgress.isVisible = arrayOf(
            value.source.refresh
        ).any { it is LoadState.Loading }
        binding.retryAllSubs.isVisible = arrayOf(
            value.source.refresh
        ).any { it is LoadState.Error }
        // First error found, with the source refresh error checked last
        when {
            value.source.append is LoadState.Error -> (value.source.append as LoadState.Error)
            value.source.prepend is LoadState.Error -> (value.source.prepend as LoadState.Error)
            value.append is LoadState.Error -> (value.append as LoadState.Error)
            value.prepend is LoadState.Error -> (value.prepend as LoadState.Error)
            value.source.refresh is LoadState.Error -> (value.source.refresh as LoadState.Error)
            else -> null
        }?.let {
            // Only HttpException errors update the message text; other error types leave any
            // earlier text as it was.
            when (it.error) {
                is HttpException -> {
                    val error = it.error as HttpException
                    NavigationHelper.handleErrorResponse(error, fragment, false)
                    val handleResponse =
                        NavigationHelper.readErrorResponse(error, fragment.requireContext())
                    binding.allSubsErrorMsg.text = handleResponse
                }
            }
        }
    }
}
