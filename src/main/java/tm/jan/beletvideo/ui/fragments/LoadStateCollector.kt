/*
 * Reacts to each paging load-state change of the search list by toggling the empty message, list,
 * spinner and retry button, then surfacing any HTTP error. Visibility comes from the combined and
 * source states together with the adapter's current item count. The error text is read through
 * NavigationHelper into the binding.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tm.jan.beletvideo.databinding.FragmentSearchResultBinding
import tm.jan.beletvideo.ui.adapters.SearchAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper

class LoadStateCollector(
    private val searchAdapter: SearchAdapter,
    private val binding: FragmentSearchResultBinding,
    private val fragment: SearchResultFragment,
): FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // The list counts as empty only once refresh has finished, so a refresh that is still
        // loading or has failed with zero items keeps the list visible.
        val isListEmpty =
            value.refresh is LoadState.NotLoading && searchAdapter.itemCount == 0

        binding.noSearchResult.isVisible = isListEmpty
        binding.searchRecycler.isVisible = !isListEmpty
        binding.progressSearch.isVisible = value.source.refresh is LoadState.Loading
        binding.retrySearchResult.isVisible = (value.source.refresh is LoadState.Error)

        // Append/prepend errors take precedence over the refresh error
        val error =  when {
            value.source.append is LoadState.Error -> value.source.append as LoadState.Error
            value.source.prepend is LoadState.Error -> value.source.prepend as LoadState.Error
            value.append is LoadState.Error -> value.append as LoadState.Error
            value.prepend is LoadState.Error -> value.prepend as LoadState.Error
            value.source.refresh is LoadState.Error -> value.source.refresh as LoadState.Error
            else -> null
        }
        // Only HTTP failures update the message; any other exception type, or no error at all,
        // leaves the previous text unchanged.
        when(val exception = error?.error) {
            is HttpException -> {
                NavigationHelper.handleErrorResponse(exception, fragment, false)
                binding.searchErrorMsg.text = NavigationHelper.readErrorResponse(exception, fragment.requireContext())
            }
        }
    }
}
