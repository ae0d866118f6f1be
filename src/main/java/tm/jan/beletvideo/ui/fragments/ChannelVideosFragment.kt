/*
 * Shows one channel's videos in a paged grid whose sort order is applied by the server and picked
 * through a chip group. Each view creation builds a repository flow for the current channel and
 * sort key, stores it on the view model and passes it to bindState, which wires the adapter, a
 * submit job and a load-state job. A sort change rebuilds the flow and calls bindState again,
 * cancelling the earlier jobs. A separate collector scrolls the grid to the top whenever a refresh
 * finishes.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.FragmentChannelVideosBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.ChannelPagerViewModel

@AndroidEntryPoint
class ChannelVideosFragment : Hilt_ChannelVideosFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so posted callbacks and collectors read it
     * with null checks.
     */
    internal var _binding: FragmentChannelVideosBinding? = null
    internal lateinit var contentsAdapter: ContentsAdapter
    /**
     * Taken from the "channelId" argument and may be null, in which case an empty string is sent
     * as the channel.
     */
    private var channelId: String? = null
    /**
     * Both jobs are kept so bindState can cancel the previous collectors before launching new ones
     * on the same adapter.
     */
    private var submitJob: Job? = null
    private var loadStateJob: Job? = null

    // sort varianty: latest (default), popular, oldest
    private var apiSortBy: String = "latest"

    private val viewModel by viewModels<ChannelPagerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = arguments?.getString("channelId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentChannelVideosBinding.bind(
            inflater.inflate(R.layout.fragment_channel_videos, container, false)
        )
        _binding = binding
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to assert here because onCreateView has just assigned it.
        val binding = _binding!!

        val columns = Utils.getGridScale(requireContext())
        val gridLayoutManager = GridLayoutManager(requireContext(), columns)

        binding.channelVideos.layoutManager = gridLayoutManager

        contentsAdapter = ContentsAdapter(
            requireActivity(),
            ContentsAdapter.Companion.ViewMode.CHANNEL_VIDEO
        )

        // Uses the current apiSortBy, so a recreated view keeps the last chosen sort while this
        // fragment instance lives.
        viewModel.channelVideos = viewModel.repository.getChannelVideos(
            channelId = channelId ?: "",
            sortBy = apiSortBy
        )

        // chip click -> server controled sorting
        _binding!!.sortChipGroup.setOnCheckedStateChangeListener { chipGroup, _ ->
            val checkedId = _binding!!.sortChipGroup.checkedChipId

            // Any other id, including no checked chip, falls back to "latest".
            apiSortBy = when (checkedId) {
                R.id.chip_popular -> "popular"
                R.id.chip_oldest -> "oldest"
                R.id.chip_latest -> "latest"
                else -> "latest"
            }

            // The new flow replaces the old one before rebinding, so later reads of channelVideos
            // see the chosen sort.
            viewModel.channelVideos = viewModel.repository.getChannelVideos(
                channelId = channelId ?: "",
                sortBy = apiSortBy
            )

            // adapter data gaýtadan submit
            bindState(_binding!!, viewModel.channelVideos)

            // chip click son-da track chip ekrana ortalap iber
            chipGroup.post {
                // The posted block can run after the view is destroyed, so it stops when the
                // binding is gone.
                val b = _binding ?: return@post
                // sortBar is nullable in the binding, so the scroll is skipped when it is absent.
                val bar = b.sortBar ?: return@post

                val checked = bar.findViewById<View>(chipGroup.checkedChipId) ?: return@post

                val chipLeft = checked.left
                val screenCenter = Resources.getSystem().displayMetrics.widthPixels / 2
                // Example: screen width 1080 gives a centre of 540; a chip at left 900 with width
                // 200 scrolls to 900 - 540 + 100 = 460, while a chip at left 300 scrolls to 0.
                val scrollTo =
                    if (chipLeft < screenCenter) 0 else chipLeft - screenCenter + checked.width / 2

                bar.post {
                    bar.apply { this.scrollTo(scrollTo, 0) }
                }
            }
        }

        bindState(binding, viewModel.channelVideos)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes in refresh state pass, and only the finished ones, so page appends do
            // not trigger a scroll to the top.
            contentsAdapter.loadStateFlow
                .distinctUntilChanged { old, new -> old.refresh == new.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { _binding?.channelVideos?.scrollToPosition(0) }
        }
    }

    fun bindState(binding: FragmentChannelVideosBinding, flow: Flow<PagingData<Content>>) {
        val adapter = contentsAdapter
        // Header and footer retry calls retry failed page loads, while the retry button below
        // triggers a full refresh.
        binding.channelVideos.adapter = adapter.withLoadStateHeaderAndFooter(
            header = ContentsLoadStateAdapter { contentsAdapter.retry() },
            footer = ContentsLoadStateAdapter { contentsAdapter.retry() }
        )
        binding.retryChVideosButton.setOnClickListener { adapter.refresh() }
        submitJob?.cancel()
        submitJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            flow.collectLatest(adapter::submitData)
        }
        loadStateJob?.cancel()
        loadStateJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each load-state update goes to LoadStatesCollector together with this binding and
            // fragment.
            adapter.loadStateFlow.collect(
                LoadStatesCollector(adapter, binding, this@ChannelVideosFragment)
            )
        }
    }
}
