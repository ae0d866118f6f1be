/*
 * Loads the first page of playlists that the sheet's video can be added to, and either fills the
 * sheet's list or shows an empty or error message. The closure sets the sheet's loading flag,
 * requests page 1 with 15 items, and clears the flag whether the request succeeds or fails. On
 * success it builds the adapter and installs a scroll-end handler that shares the next page number
 * and this adapter.
 */
package tm.jan.beletvideo.ui.sheets

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.databinding.PlaylistSheetBinding
import tm.jan.beletvideo.ui.adapters.AddToPlaylistsAdapter
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.Utils

class PlaylistSheetFetchPlaylistsToAddClosure(
    private val sheet: PlaylistSheet,
    private val binding: PlaylistSheetBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheet.isLoading = true
        // The block runs while the sheet is at least CREATED and is cancelled when the sheet falls
        // below that state.
        sheet.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val playlists =
                try {
                    RetrofitInstance.beletService.getUserPlaylistsToAdd(
                        videoId = sheet.videoId,
                        page = 1,
                        size = 15,
                    )
                } catch (e: Exception) {
                    Timber.tag(this.TAG())
                    Timber.e("IOException, $e")
                    binding.apply {
                        plSheetProgress.visibility = View.GONE
                        addPlaylistsEmpty.apply {
                            visibility = View.VISIBLE
                            text = sheet.getString(R.string.unknown_error)
                        }
                    }
                    // Ends only this run of the block, so no adapter or scroll-end handler is
                    // installed after a failure.
                    return@repeatOnLifecycle
                } finally {
                    // Runs on both paths, so the flag is cleared before any views are updated.
                    sheet.isLoading = false
                }
            // A null content counts as empty, so the empty message is shown and the list is
            // hidden.
            val items = playlists.content ?: listOf()
            binding.apply {
                plSheetProgress.visibility = View.GONE
                addPlaylistsEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                playlistsContainer.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                // The adapter gets its own new ArrayList rather than the response's list.
                val addToPlaylistsAdapter = AddToPlaylistsAdapter(sheet.videoId, ArrayList(items))
                playlistsContainer.adapter = addToPlaylistsAdapter
                // Next page to load, shared with the scroll-end handler
                val page = AtomicReference<Int?>(Utils.getNextPage(1, items))
                // The handler gets this AtomicReference and this adapter, so later loads start
                // from the page computed above.
                sheet.onScrollEnd = PlaylistSheetFetchPlaylistsToAddLambda0Closure1x1(
                    page,
                    sheet,
                    addToPlaylistsAdapter
                )
            }
        }
    }
}
