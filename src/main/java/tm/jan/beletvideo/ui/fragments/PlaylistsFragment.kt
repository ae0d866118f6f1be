/*
 * Shows a paged grid of playlists. The adapter, with retry-capable load-state header and footer,
 * is fed from the PlaylistsViewModel paging flow. A second collector turns the adapter's load
 * states into the empty, loading, retry and error views. The activity-scoped player view model
 * drives bottom padding so the mini player does not cover the list. The binding is valid only
 * between onCreateView and onDestroyView, and both collectors run in the view lifecycle scope so
 * they stop with the view.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentPlaylistsBinding
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.adapters.PlaylistsYAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel
import tm.jan.beletvideo.ui.viewModel.PlaylistsViewModel

@AndroidEntryPoint
class PlaylistsFragment : Hilt_PlaylistsFragment() {
    private var _binding: FragmentPlaylistsBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it must only be read while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val playlistsViewModel by viewModels<PlaylistsViewModel>()
    /**
     * Scoped to the activity, so mini player visibility is shared with whatever else uses the same
     * activity view model.
     */
    private val playerViewModel by activityViewModels<PlayerViewModel>()
    lateinit var playlistsAdapter: PlaylistsYAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlaylistsBinding.bind(
            inflater.inflate(R.layout.fragment_playlists, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission resets the padding, so hiding the mini player returns the bottom padding
        // to 0 rather than leaving the old inset.
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) binding.root.updatePadding(bottom = requireActivity().getMiniPlayerSizePx)
            else binding.root.updatePadding(bottom = 0)
        }
        binding.run {
            playlistsRecView.layoutManager =
                GridLayoutManager(requireContext(), Utils.getGridScale(requireContext()))
            playlistsAdapter = PlaylistsYAdapter(requireActivity(),true)
            // Header and footer call retry, which re-attempts failed loads; the retry button below
            // calls refresh instead, reloading the list from the start.
            playlistsRecView.adapter = playlistsAdapter.withLoadStateHeaderAndFooter(
                header = ContentsLoadStateAdapter { playlistsAdapter.retry() },
                footer = ContentsLoadStateAdapter { playlistsAdapter.retry() }
            )
            retryPlaylistsButton.setOnClickListener { playlistsAdapter.refresh() }
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest drops an in-progress submitData when newer PagingData arrives.
                playlistsViewModel.playlists.collectLatest { pagingData ->
                    playlistsAdapter.submitData(pagingData)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                playlistsAdapter.loadStateFlow.collect { loadState ->
                    val isEmpty = loadState.refresh is LoadState.NotLoading &&
                            playlistsAdapter.itemCount == 0
                    playlistsEmpty.isVisible = isEmpty
                    playlistsRefresh.isVisible = !isEmpty
                    progressBar.isVisible = loadState.source.refresh is LoadState.Loading
                    retryPlaylists.isVisible = loadState.source.refresh is LoadState.Error
                    // The first matching branch wins, so an append or prepend error is reported in
                    // preference to a refresh error.
                    val errorState = when {
                        loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                        loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.source.refresh is LoadState.Error -> loadState.source.refresh as LoadState.Error
                        else -> null
                    }
                    errorState?.let {
                        val error = it.error
                        // Only HTTP errors are handled and produce a message; any other error
                        // leaves playlistsErrorMsg unchanged.
                        if (error is HttpException) {
                            NavigationHelper.handleErrorResponse(
                                error = error,
                                fragment = this@PlaylistsFragment,
                                retry = false
                            )
                            playlistsErrorMsg.text =
                                NavigationHelper.readErrorResponse(error, requireContext())
                        }
                    }
                }
            }
            playlistsRefresh.setOnRefreshListener {
                // The swipe spinner is cleared at once; loading progress is then shown by
                // progressBar through the load-state collector.
                playlistsRefresh.isRefreshing = false
                playlistsAdapter.refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        _binding = null
    }
}
