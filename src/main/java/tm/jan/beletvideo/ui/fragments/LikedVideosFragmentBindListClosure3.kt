/*
 * Collects the adapter's paging load states for as long as the coroutine runs and mirrors each
 * emission onto the liked-videos screen. Each emission sets the empty text or the list, the
 * spinner, the retry button, any HTTP error message, and the header's scroll flags by item count.
 * Views come from the given binding, and the header step goes through the fragment's nullable
 * binding.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.paging.LoadState
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import tm.jan.beletvideo.databinding.FragmentLikedBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper

internal class LikedVideosFragmentBindListClosure3(
    private val likedAdapter: ContentsAdapter,
    private val binding: FragmentLikedBinding,
    private val fragment: LikedVideosFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the scope is cancelled, and each state recomputes every
        // visibility, so nothing carries over between emissions.
        likedAdapter.loadStateFlow.collect { state ->
            val isListEmpty =
                state.refresh is LoadState.NotLoading && likedAdapter.itemCount == 0
            binding.noLikedVideos.visibility = if (isListEmpty) VISIBLE else GONE
            binding.playlistRecView.visibility = if (!isListEmpty) VISIBLE else GONE
            // Spinner and retry read the source refresh state, not the combined one.
            binding.progressLiked.visibility =
                if (state.source.refresh is LoadState.Loading) VISIBLE else GONE
            binding.retryLiked.visibility =
                if (state.source.refresh is LoadState.Error) VISIBLE else GONE

            // The first match wins, in this order: source append, source prepend, combined append,
            // combined prepend, source refresh; the combined refresh error is not checked, and no
            // match gives null.
            val error = when {
                state.source.append is LoadState.Error -> state.source.append as LoadState.Error
                state.source.prepend is LoadState.Error -> state.source.prepend as LoadState.Error
                state.append is LoadState.Error -> state.append as LoadState.Error
                state.prepend is LoadState.Error -> state.prepend as LoadState.Error
                state.source.refresh is LoadState.Error -> state.source.refresh as LoadState.Error
                else -> null
            }
            error?.let {
                // Only HTTP failures are handled, and for other exceptions likedErrorMsg keeps its
                // previous text.
                if (it.error is HttpException) {
                    NavigationHelper.handleErrorResponse(it.error as HttpException, fragment, false)
                    binding.likedErrorMsg.text = NavigationHelper.readErrorResponse(
                        it.error as HttpException,
                        fragment.requireContext()
                    )
                }
            }

            // If the fragment's binding is null, this emission skips the header step, but
            // collection goes on.
            val itemCount: Int = (fragment._binding?.run {
                likedAdapter.itemCount
            } ?: return@collect)
            // Header scroll flags depend on how many items are shown
            fragment._binding?.apply {
                // Example: 3 items give flags 16, while 4 or more give SCROLL_FLAG_SCROLL.
                if (itemCount < 4) {
                    val collapsingToolbarParams =
                        infoLikedVideos.layoutParams as AppBarLayout.LayoutParams

                    collapsingToolbarParams.scrollFlags = 16
                    // Assigning the params back makes the view pick up the changed flags.
                    infoLikedVideos.layoutParams = collapsingToolbarParams
                }
                else {
                    val collapsingToolbarParams =
                        infoLikedVideos.layoutParams as AppBarLayout.LayoutParams
                    collapsingToolbarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    infoLikedVideos.layoutParams = collapsingToolbarParams
                }
            }
        }
    }
}
