/*
 * Turns Paging load states into view visibility on the browse and search screens. The browse
 * overload collects the controller's load-state flow on every emission. It shows the list only
 * when loaded data exists, the network is up and the chips have not failed. It also toggles the
 * shimmer, retry, no-internet and refresh controls, shows HTTP errors, and sets the collapsing
 * header's scroll flags from the item count. The search overload passes each state to
 * LoadStateCollector.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.paging.LoadState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.databinding.FragmentBrowseBinding
import tm.jan.beletvideo.databinding.FragmentSearchResultBinding
import tm.jan.beletvideo.enums.ChipsStatus
import tm.jan.beletvideo.ui.adapters.SearchAdapter
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.NetworkHelper

suspend fun observeLoadStates(
    controller: BrowseEpoxyController,
    fragment: BrowseFragment,
    binding: FragmentBrowseBinding
) {
    controller.loadStateFlow.collect { state ->
        val endOfPaginationReached: Boolean =
            state.refresh is LoadState.NotLoading && controller.adapter.itemCount == 0

        // An error counts as loading here, so a failed refresh also hides the list.
        val loading = state.refresh is LoadState.Loading || state.refresh is LoadState.Error

        val context = fragment.requireContext()
        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(context)

        Timber.tag("Enlist").i("L: ${controller.adapter.itemCount}")

        // Example: refresh NotLoading, 5 items, network up and chips not ERROR gives VISIBLE. Any
        // one of these failing gives GONE.
        binding.epoxyRecView.visibility =
            if (!endOfPaginationReached && !loading && isNetworkAvailable && fragment.viewModel.chipsStatus.value != ChipsStatus.ERROR) View.VISIBLE else View.GONE
        binding.noInternet.root.visibility = if (!isNetworkAvailable) View.VISIBLE else View.GONE

        binding.homeRefresh.isEnabled = isNetworkAvailable

        binding.shimmerTrending.visibility =
            if (state.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        // This must run after the no-internet visibility is set above, because it reads that
        // visibility. A chip error shows retry only when the no-internet view is hidden.
        binding.retryTrending.visibility =
            if ((state.source.refresh is LoadState.Error && isNetworkAvailable) ||
                (fragment.viewModel.chipsStatus.value == ChipsStatus.ERROR &&
                        binding.noInternet.root.visibility != View.VISIBLE)
            )
                View.VISIBLE
            else View.GONE

        val event = run {
            val refresh = state.source.refresh
            val append = state.source.append
            val prepend = state.source.prepend
            // The first error found wins, in this order: source append, source prepend, combined
            // append, combined prepend, source refresh. For example, if both append and refresh
            // have failed, the append error is used.
            if (append is LoadState.Error) append
            else if (prepend is LoadState.Error) prepend
            else if (state.append is LoadState.Error) state.append
            else if (state.prepend is LoadState.Error) state.prepend
            else if (refresh is LoadState.Error) refresh
            else null
        }

        val error = (event as? LoadState.Error)?.error
        // Only HttpException is handled; any other error leaves the message text unchanged.
        if (error is HttpException) {
            NavigationHelper.handleErrorResponse(error, fragment, false)
            binding.trendErrorMsg.text = NavigationHelper.readErrorResponse(error, fragment.requireContext())
        }

        // This reads the fragment's binding, not the parameter, and is skipped when that binding
        // is null.
        fragment._binding?.collapsingHome?.run {
            this.layoutParams = (this.layoutParams as AppBarLayout.LayoutParams).let {
                // With 2 or fewer items the header only snaps. With more items it scrolls away,
                // re-enters on any upward scroll, and snaps.
                if (controller.adapter.itemCount <= 2)
                    it.apply { it.scrollFlags = SCROLL_FLAG_SNAP }
                else it.apply {
                    it.scrollFlags =
                        SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_SNAP
                }
            }
        }
    }
}

suspend fun observeLoadStates(
    searchAdapter: SearchAdapter,
    binding: FragmentSearchResultBinding,
    fragment: SearchResultFragment
) {
    // A single LoadStateCollector is built once and receives every emission for the whole
    // collection.
    searchAdapter.loadStateFlow.collect(
        LoadStateCollector(
            searchAdapter,
            binding,
            fragment
        )
    )
}
