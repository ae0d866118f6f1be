/*
 * Mirrors the adapter's paging load states onto the fragment. A source refresh drives both the
 * swipe spinner and the loading view. The first error found is stored on the fragment. An empty
 * list whose prepend end is reached sets a snackbar message. Each emission overwrites both
 * fragment fields.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.paging.LoadState
import tm.jan.beletvideo.databinding.FragmentChannelVideosBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter

suspend fun collectLoadStates(adapter: ContentsAdapter, binding: FragmentChannelVideosBinding, fragment: ChannelVideosFragment) = adapter.loadStateFlow
    .collect { loadStates ->
        binding.swipeRefreshLayout.isRefreshing = loadStates.source.refresh is LoadState.Loading
        binding.loadStateScroll.visibility = if (loadStates.source.refresh is LoadState.Loading) View.VISIBLE
        else View.GONE
        // Refresh errors take priority over prepend errors, then append errors; null clears any
        // earlier error.
        fragment.error = when {
            loadStates.source.refresh is LoadState.Error -> loadStates.source.refresh as LoadState.Error
            loadStates.source.prepend is LoadState.Error -> loadStates.source.prepend as LoadState.Error
            loadStates.source.append is LoadState.Error -> loadStates.source.append as LoadState.Error
            else -> null
        }
        // The message is set only when no items are loaded and prepend has no more pages;
        // otherwise it is cleared.
        fragment.messageForSnackBar = if (adapter.itemCount == 0 && loadStates.source.prepend.endOfPaginationReached) "Нет доступных видео"
        else null
    }
