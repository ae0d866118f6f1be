/*
 * Shows a bottom sheet listing the user's playlists to add the video identified by the `videoId`
 * argument. The first load starts when the view is created and is delegated to
 * `PlaylistSheetFetchPlaylistsToAddClosure`, which receives this sheet and its binding. A scroll
 * listener calls `onScrollEnd` near the bottom of the list. `fetchPlaylistsNextPage` appends one
 * page of 15 to a given adapter and reports the next page number. Creating a playlist through
 * `CreatePlaylistDialog` triggers a fresh load.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.databinding.PlaylistSheetBinding
import tm.jan.beletvideo.ui.adapters.AddToPlaylistsAdapter
import tm.jan.beletvideo.ui.dialogs.CreatePlaylistDialog
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.Utils

@AndroidEntryPoint
class PlaylistSheet() : BottomSheetDialogFragment() {
    /**
     * Stores the id in `arguments` so it is still there when the system recreates the fragment
     * through the no-argument constructor.
     */
    constructor(videoId: String) : this() {
        arguments = bundleOf("videoId" to videoId)
    }

    /**
     * Throws if the sheet was created without the `videoId` argument.
     */
    val videoId get() = requireArguments().getString("videoId")!!

    lateinit var binding: PlaylistSheetBinding
    /**
     * Blocks scroll-triggered loads while a page request is running. It is set before the call and
     * cleared in `finally`.
     */
    var isLoading = false
    /**
     * Does nothing until a caller assigns a handler for loading more pages.
     */
    var onScrollEnd: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistSheetBinding.bind(layoutInflater.inflate(R.layout.playlist_sheet, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false,
        )
        binding.playlistsContainer.layoutManager = linearLayoutManager
        binding.playlistsContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx < 0) return
                if (isLoading) return
                val visibleItemCount = recyclerView.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                // Fires within four items of the end. For example, with 30 items, 8 visible and
                // the first visible at 18, 22 <= 22 triggers it.
                if ((totalItemCount - visibleItemCount) <= (pastVisibleItem + 4)) {
                    // `findFirstVisibleItemPosition` returns -1 when nothing is visible, such as
                    // for an empty list. That case is skipped.
                    if (pastVisibleItem >= 0)
                        onScrollEnd()
                }
            }
        })

        fetchPlaylistsToAdd()

        binding.doneButton.setOnClickListener {
            dismiss()
        }

        // Each click registers the listener again, replacing any earlier one for the same key.
        binding.newPlaylist.setOnClickListener {
            // Reload the list once the dialog reports a newly created playlist
            childFragmentManager.setFragmentResultListener(
                "create_playlist_dialog_request_key",
                requireActivity()
            ) { _, bundle ->
                if (bundle.getBoolean("playlistTask")) {
                    fetchPlaylistsToAdd()
                }
            }
            CreatePlaylistDialog().show(childFragmentManager, null)
        }
    }

    private fun fetchPlaylistsToAdd() {
        lifecycleScope.launch(block = PlaylistSheetFetchPlaylistsToAddClosure(this, binding))
    }

    internal fun fetchPlaylistsNextPage(
        page: Int,
        onNewNextPage: (Int) -> Unit,
        adapter: AddToPlaylistsAdapter
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            isLoading = true
            val playlists = try {
                RetrofitInstance.beletService.getUserPlaylistsToAdd(videoId, page, 15)
            } catch (e: Exception) {
                Timber.tag(TAG()).e("From: $e")
                // On failure the page callback is not called and the list stays unchanged.
                return@launch
            } finally {
                isLoading = false
            }
            // Null content is treated as an empty page.
            val nextPage = Utils.getNextPage(page, playlists.content.orEmpty())
            withContext(Dispatchers.Main) {
                onNewNextPage(nextPage)
                playlists.content?.let { newList ->
                    val at = adapter.playlists.size
                    adapter.playlists.addAll(newList)
                    adapter.notifyItemRangeInserted(at, newList.size)
                }
            }
        }
    }
}
