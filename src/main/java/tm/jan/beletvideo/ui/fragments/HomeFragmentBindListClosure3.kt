/*
 * Collects the adapter's paging load states and, on each emission, recomputes the home screen from
 * them: the list, the no-internet panel, pull-to-refresh, the shimmer and the retry button. It
 * then picks at most one paging error. When that error is an HttpException, it passes it to
 * NavigationHelper and shows the text read from it. Last, it switches the collapsing header's
 * scroll flags by item count, and invoke suspends for as long as the collection runs.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import tm.jan.beletvideo.databinding.FragmentHomeBinding
import tm.jan.beletvideo.enums.ChipsStatus
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.NetworkHelper

class HomeFragmentBindListClosure3(
    val listAdapter: ContentsAdapter,
    val fragment: HomeFragment,
    val binding: FragmentHomeBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listAdapter.loadStateFlow.collect { loadState ->
            val isListEmpty = loadState.refresh is LoadState.NotLoading &&
                    listAdapter.itemCount == 0
            // An errored refresh counts as loading, so a failed refresh hides the list just as an
            // in-flight one does.
            val isLoading = loadState.refresh is LoadState.Loading ||
                    loadState.refresh is LoadState.Error
            val isNetworkAvailable = NetworkHelper.isNetworkAvailable(fragment.requireContext())

            // Example: with refresh NotLoading, 5 items, the network up and chips not ERROR, the
            // list shows; any one of these failing hides it.
            binding.recView.isVisible = !isListEmpty && !isLoading && isNetworkAvailable &&
                    fragment.viewModel.chipsStatus.value != ChipsStatus.ERROR
            binding.noInternet.root.isVisible = !isNetworkAvailable
            binding.homeRefresh.isEnabled = isNetworkAvailable
            binding.shimmerTrending.isVisible = loadState.source.refresh is LoadState.Loading
            // Since && binds tighter than ||, retry shows for a source refresh error while online,
            // or for a chips ERROR while the no-internet panel set above stays hidden.
            binding.retryTrending.isVisible =
                loadState.source.refresh is LoadState.Error && isNetworkAvailable || fragment.viewModel.chipsStatus.value == ChipsStatus.ERROR && !binding.noInternet.root.isVisible

            // Branch order picks one error: if source append and source refresh both failed, the
            // append error wins.
            val error = when {
                loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.source.refresh is LoadState.Error -> {
                    loadState.source.refresh as LoadState.Error
                }
                else -> null
            }


            // Errors of other types leave trendErrorMsg as it was.
            if (error != null && error.error is HttpException) {
                NavigationHelper.handleErrorResponse(
                    error.error as HttpException,
                    fragment,
                    false
                )

                binding.trendErrorMsg.text = NavigationHelper.readErrorResponse(
                    error.error as HttpException,
                    fragment.requireContext()
                )
            }

            // Few items: keep the header pinned; otherwise let it scroll away and snap back
            fragment._binding?.apply {
                // Reads fragment._binding rather than the captured binding, so the header update
                // is skipped once the view binding is null.
                val params = collapsingHome.layoutParams as AppBarLayout.LayoutParams
                if (listAdapter.itemCount <= 2) {
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    collapsingHome.layoutParams = params
                } else {
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    collapsingHome.layoutParams = params
                }
            }
        }
    }
}
