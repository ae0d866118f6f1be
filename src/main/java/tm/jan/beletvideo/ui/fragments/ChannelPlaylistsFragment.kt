/*
 * Shows a channel's playlists as a paged grid. The channel id is read from the arguments in
 * onCreate. onViewCreated builds a Pager, stores its flow in the view model's channelTab, and
 * hands it to bindTabList. That method starts two coroutines tied to the view's lifecycle: one
 * pushes page data into the adapter, and the other watches load states to switch between the list,
 * empty, shimmer and retry views. The binding may only be used between onCreateView and
 * onDestroyView.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import retrofit2.HttpException

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Playlist
import tm.jan.beletvideo.databinding.FragmentChannelPlaylistsBinding
import tm.jan.beletvideo.datasource.VideoRepositoryLambda0
import tm.jan.beletvideo.datasource.VideoRepositoryLambda3
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.adapters.PlaylistsYAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.ChannelPagerViewModel

@AndroidEntryPoint
class ChannelPlaylistsFragment : Hilt_ChannelPlaylistsFragment() {

    private var _binding: FragmentChannelPlaylistsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the collectors depend on being
     * cancelled with the view lifecycle.
     */
    private val binding get() = _binding!!
    lateinit var playlistsAdapter: PlaylistsYAdapter
    /**
     * Stays null when there are no arguments or no "channelId" key, and the paging source then
     * receives an empty string.
     */
    private var channelId: String? = null
    private val viewModel: ChannelPagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channelId = it.getString("channelId")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentChannelPlaylistsBinding.bind(
            inflater.inflate(
                R.layout.fragment_channel_playlists, container, false
            )
        )
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy can be freed while the fragment
        // instance lives on.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.channelPlaylists.layoutManager = GridLayoutManager(
            requireContext(), Utils.getGridScale(requireContext())
        )
        playlistsAdapter = PlaylistsYAdapter(requireActivity(), false)
        val repository = viewModel.repository
        // Each new view builds a fresh Pager with a page size of 15 and replaces channelTab, so a
        // recreated view loads again from the first page.
        viewModel.channelTab = Pager(
            PagingConfig(15),
            pagingSourceFactory = VideoRepositoryLambda0(repository, channelId ?: "")
        ).flow
        val journeyScreenJob = viewModel.channelTab
        binding.bindTabList(journeyScreenJob)
    }

    // The binding is captured here so the collectors keep using this view's binding.
    private fun FragmentChannelPlaylistsBinding.bindTabList(pagingData: Flow<PagingData<Playlist>>) {
        channelPlaylists.adapter = playlistsAdapter.withLoadStateHeaderAndFooter(
            header = ContentsLoadStateAdapter { playlistsAdapter.retry() },
            footer = ContentsLoadStateAdapter { VideoRepositoryLambda3(this@ChannelPlaylistsFragment, 1)() })
        // refresh reloads from the start, while the header's retry only repeats the loads that
        // failed.
        retryChPlButton.setOnClickListener { playlistsAdapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
            pagingData.collectLatest(playlistsAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playlistsAdapter.loadStateFlow.collect { loadState ->
                val isListEmpty =
                    loadState.refresh is LoadState.NotLoading && playlistsAdapter.itemCount == 0
                // Error counts as loading here, so a failed refresh hides both the list and the
                // empty message. For example, with refresh = Error, isListEmpty is false and
                // isLoading is true, so only the retry view can be shown.
                val isLoading = loadState.refresh is LoadState.Loading || loadState.refresh is LoadState.Error
                noChannelPlaylists.isVisible = isListEmpty
                channelPlaylists.isVisible = !isListEmpty && !isLoading
                // Uses the source state rather than the combined state, so the shimmer follows the
                // paging source's own refresh.
                shimmerChPlaylists.isVisible = loadState.source.refresh is LoadState.Loading
                val isError = loadState.source.refresh is LoadState.Error
                retryChPl.isVisible = isError
                // The first error found wins, in this order: source append, source prepend,
                // combined append, combined prepend, then source refresh.
                val errorState =
                    loadState.source.append as? LoadState.Error ?: loadState.source.prepend as? LoadState.Error
                    ?: loadState.append as? LoadState.Error ?: loadState.prepend as? LoadState.Error
                    ?: loadState.source.refresh as? LoadState.Error
                errorState?.let {
                    val throwable = it.error
                    // Only HttpException updates the message, so any other error leaves
                    // chPlErrorMsg with its earlier text.
                    if (throwable is HttpException) {
                        NavigationHelper.handleErrorResponse(throwable, this@ChannelPlaylistsFragment, false)
                        chPlErrorMsg.text =
                            NavigationHelper.readErrorResponse(throwable, requireContext())
                    }
                }
            }
        }
    }
}
