/*
 * Shows a playlist as a paged grid. onCreate reads the playlist id and private flag from the
 * arguments, onCreateView binds the layout, and onViewCreated sets up the grid and starts loading
 * under the view's lifecycle. Swipe-to-refresh and the retry button both call refresh on the
 * adapter. Mini-player visibility drives the list's bottom padding. playPlaylist, setFetchError
 * and deleteMode let callers start playback, show an error or leave the screen.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.FragmentPlaylistBinding
import tm.jan.beletvideo.ui.adapters.PlaylistAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel
import tm.jan.beletvideo.ui.viewModel.PlaylistViewModel

@AndroidEntryPoint
class PlaylistFragment : Hilt_PlaylistFragment() {

    internal val viewModel: PlaylistViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by activityViewModels()

    internal var _binding: FragmentPlaylistBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so callbacks that may run later use
     * _binding?. instead.
     */
    private val binding get() = _binding!!

    internal var playlistId: String? = null
    internal var isPrivate: Boolean = false

    /**
     * Guarded with isInitialized in the refresh listener and in playPlaylist, so both do nothing
     * until it is assigned.
     */
    internal lateinit var playlistAdapter: PlaylistAdapter

    internal var playlistName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, playlistId stays null and isPrivate stays false; getBoolean also
        // gives false when the key is absent.
        arguments?.let {
            playlistId = it.getString("playlistId")
            isPrivate = it.getBoolean("isPrivate")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_playlist, container, false)
        _binding = FragmentPlaylistBinding.bind(root)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep a destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The column count comes from Utils.getGridScale for this context.
        binding.playlistRecView.layoutManager = GridLayoutManager(context, Utils.getGridScale(context))
        fetchPlaylist()

        _binding?.playlistRefresh?.setOnRefreshListener {
            // The indicator is cleared right away rather than when the reload finishes.
            if (::playlistAdapter.isInitialized) playlistAdapter.refresh()
            _binding?.playlistRefresh?.isRefreshing = false
        }

        // Tied to viewLifecycleOwner so updates stop at onDestroyView. A visible mini player gives
        // 64dp of bottom padding so the last row is not hidden; otherwise the padding is 0.
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.playlistRecView.setPadding(
                binding.playlistRecView.paddingLeft,
                binding.playlistRecView.paddingTop,
                binding.playlistRecView.paddingRight,
                (if (isVisible) 64f else 0f).dpToPx()
            )
        }
    }

    private fun fetchPlaylist() {
        // Runs in the view's lifecycle scope, so loading is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { fetchPlaylistWhenCreated() }
    }

    /**
     * Connects the retry button, the paging stream and the load-state stream to one adapter.
     */
    private fun FragmentPlaylistBinding.bindList(
        playlistAdapter: PlaylistAdapter,
        pagingData: Flow<PagingData<Content>>
    ) {
        retryPlaylist.setOnClickListener(PlaylistClickListener(playlistAdapter))

        lifecycleScope.launch {
            pagingData.collectPagingData(playlistAdapter)
        }

        lifecycleScope.launch {
            playlistAdapter.loadStateFlow.collect(
                PlaylistLoadStatesCollector(playlistAdapter, this@bindList, this@PlaylistFragment)
            )
        }
    }

    fun playPlaylist(playFromStart: Boolean, shuffle: Boolean = false) {
        // Returns when there is no adapter yet or it holds no items, so items[0] below always
        // exists.
        if (!::playlistAdapter.isInitialized || playlistAdapter.itemCount == 0) return

        // Playback starts from the first loaded item; the playlist id and name let the player
        // continue through the list.
        val playlistContent = playlistAdapter.snapshot().items[0]

        NavigationHelper.navigateVideo(
            context = requireContext(),
            videoId = playlistContent.youtubeId,
            playListId = playlistId,
            videoSource = playlistContent.source,
            title = playlistContent.title,
            views = playlistContent.viewsCount,
            forceStart = playFromStart,
            playlistName = playlistName,
            shuffle = shuffle
        )
    }

    /**
     * Swaps the list and progress views for the error view. The error text is replaced only when
     * an exception is given; otherwise the current text stays.
     */
    fun setFetchError(exception: HttpException?) {
        _binding?.playlistRefresh?.visibility = View.GONE
        _binding?.playlistError?.visibility = View.VISIBLE
        _binding?.progressList?.visibility = View.GONE

        exception?.let {
            _binding?.plErrorText?.text = NavigationHelper.readErrorResponse(it, requireContext())
        }
    }

    /** The playlist was deleted: its screen has nothing left to show. */
    fun deleteMode() {
        findNavController().popBackStack()
    }

    /**
     * Retry reloads the whole list through the adapter.
     */
    private class PlaylistClickListener(private val adapter: PlaylistAdapter) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.refresh()
        }

    }
}
