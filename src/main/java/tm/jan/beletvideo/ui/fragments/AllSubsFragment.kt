/*
 * Shows a paged list of channels from ChannelsViewModel in a RecyclerView, with load-state rows
 * above and below that retry failed page loads. The view binding exists only between onCreateView
 * and onDestroyView, and all collectors run in the view's lifecycle scope, so they stop before the
 * binding is cleared. An activity-scoped PlayerViewModel supplies mini player visibility, which
 * sets the list's bottom padding. Load states are passed to BindListCollector together with the
 * adapter and binding.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentAllSubsBinding
import tm.jan.beletvideo.ui.adapters.ChannelsAdapter
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.ChannelsViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class AllSubsFragment : Hilt_AllSubsFragment(R.layout.fragment_all_subs) {

    private var _binding: FragmentAllSubsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val channelsViewModel by viewModels<ChannelsViewModel>()
    /**
     * Scoped to the activity, so it is the same instance the activity and other fragments use.
     */
    private val playerViewModel by activityViewModels<PlayerViewModel>()
    private lateinit var channelsAdapter: ChannelsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAllSubsBinding.bind(
            inflater.inflate(R.layout.fragment_all_subs, container, false)
        )
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leave room at the bottom of the list while the mini player is shown
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.subscriptionsRecView.updatePadding(
                bottom = (if (isVisible) 64f else 0f).dpToPx()
            )
        }
        // Only scales above 1 add the 10 dp side margins; at 1 the refresh layout keeps its layout
        // margins.
        if (Utils.getGridScale(requireContext()) > 1) {
            binding.subsAllRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = 10f.dpToPx()
                marginEnd = 10f.dpToPx()
            }
        }
        channelsAdapter = ChannelsAdapter(requireActivity())
        val channels = channelsViewModel.channels
        binding.subscriptionsRecView.adapter =
            channelsAdapter.withLoadStateHeaderAndFooter(
                ContentsLoadStateAdapter { channelsAdapter.retry() },
                ContentsLoadStateAdapter { channelsAdapter.retry() }
            )
        // A refresh reloads from the first page, unlike retry, which repeats only the failed load.
        binding.retryAllSubsButton.setOnClickListener { channelsAdapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer paging data arrives.
            channels.collectLatest(channelsAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            channelsAdapter.loadStateFlow.collect(
                BindListCollector(
                    channelsAdapter,
                    binding,
                    this@AllSubsFragment
                )
            )
        }
        binding.subsAllRefresh.setOnRefreshListener {
            channelsAdapter.refresh()
            // The null-safe _binding access avoids the throwing getter if the view has already
            // been destroyed.
            _binding?.subsAllRefresh?.isRefreshing = false
        }
    }
}
