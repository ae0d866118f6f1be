/*
 * Collects the adapter's paging load states while the calling scope runs and mirrors each one onto
 * the subscriptions screen, toggling the empty and list views, the spinner and the retry button,
 * and for an HTTP error runs shared error handling and shows its readable message.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import tm.jan.beletvideo.databinding.FragmentSubscriptionsBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper

class SubscriptionsFragmentBindLatestClosure3(
    private val adapter: ContentsAdapter,
    private val binding: FragmentSubscriptionsBinding,
    private val fragment: SubscriptionsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        adapter.loadStateFlow.collect {
            // The feed counts as empty only after the combined refresh has finished with no items,
            // so it stays hidden while loading or after an error.
            val isListEmpty =
                (it.refresh is LoadState.NotLoading && adapter.itemCount == 0)
            binding.emptyFeed.isVisible = isListEmpty
            binding.subFeed.isVisible = isListEmpty.not()

            // These read the paging source's own refresh rather than the combined one.
            binding.subProgress.isVisible = it.source.refresh is LoadState.Loading
            binding.retrySubs.isVisible = it.source.refresh is LoadState.Error

            // First error found among source and combined append/prepend states, then source refresh
            val errorState =
                it.source.append as? LoadState.Error ?: it.source.prepend as? LoadState.Error
                ?: it.append as? LoadState.Error ?: it.prepend as? LoadState.Error
                ?: it.source.refresh as? LoadState.Error
            // A null state gives a null error, which fails the HttpException check, so absent and
            // non-HTTP errors leave the message text unchanged.
            errorState?.error.let { error ->
                if (error is HttpException) {
                    NavigationHelper.handleErrorResponse(
                        error,
                        fragment,
                        logoutAllowed = false
                    )

                    val errorMsg =
                        NavigationHelper.readErrorResponse(error, fragment.requireContext())
                    binding.subsErrorMsg.text = errorMsg
                }
            }
        }
    }
}
