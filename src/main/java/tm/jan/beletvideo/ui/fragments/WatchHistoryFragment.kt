/*
 * Shows the user's watch history as a paged grid by feeding the PagingData flow from
 * HistoryViewModel into a ContentsAdapter that has a load-state header and footer. onCreateView
 * creates the binding, and onViewCreated then sets up the grid, adapter, retry button and
 * pull-to-refresh. Two coroutines tied to the view lifecycle share one adapter: one submits pages,
 * and the other reads the adapter's load states to switch between the empty view, progress bar,
 * retry panel and error text. The mini player flag from the activity-scoped PlayerViewModel
 * changes the grid's bottom padding.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import tm.jan.beletvideo.databinding.FragmentWatchHistoryBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.adapters.ContentsAdapter.Companion.ViewMode
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.HistoryViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class WatchHistoryFragment : Hilt_WatchHistoryFragment() {

    /**
     * Set in onCreateView. Reading binding while this is null throws.
     */
    private var _binding: FragmentWatchHistoryBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, while playerViewModel is shared with the activity and its other
     * fragments.
     */
    private val libraryViewModel by viewModels<HistoryViewModel>()
    private val playerViewModel by activityViewModels<PlayerViewModel>()
    /**
     * Created in onViewCreated. The header, footer and refresh callbacks read it later.
     */
    private lateinit var historyAdapter: ContentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the returned view is attached by the fragment
        // manager.
        _binding = FragmentWatchHistoryBinding.bind(
            inflater.inflate(R.layout.fragment_watch_history, container, false)
        )
        val view = binding.rootView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //observe mini player visibility and change padding accordingly
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isMiniPlayerVisible ->
            with(binding.watchHistoryRecView) {
                // Only the bottom padding changes, to 64dp in pixels while the mini player shows
                // and to 0 otherwise. The other sides keep their current values.
                val padding = (if (isMiniPlayerVisible) 64f else 0f).dpToPx()
                setPadding(paddingLeft, paddingTop, paddingRight, padding)
            }
        }

        val context = requireContext()
        // The number of grid columns comes from Utils.getGridScale for this context.
        val gridScale = Utils.getGridScale(context)

        binding.watchHistoryRecView.layoutManager =
            GridLayoutManager(context, gridScale)
        historyAdapter = ContentsAdapter(requireActivity(), ViewMode.HISTORY)

        // Header and footer show paging state above and below the list, and each one retries the
        // adapter's failed load.
        val header =
            ContentsLoadStateAdapter { historyAdapter.retry() }
        val footer =
            ContentsLoadStateAdapter { historyAdapter.retry() }

        binding.watchHistoryRecView.adapter = historyAdapter.withLoadStateHeaderAndFooter(
            header = header,
            footer = footer
        )

        // the collectors below run with the view lifecycle and use the binding and adapter of this call
        val listBinding = binding
        val listAdapter = historyAdapter
        listBinding.retryHistoryButton.setOnClickListener { listAdapter.retry() }

        libraryViewModel.history.let {
            // collectLatest cancels the submit of an older PagingData as soon as a newer one is
            // emitted.
            viewLifecycleOwner.lifecycleScope.launch { it.collectLatest(listAdapter::submitData) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            listAdapter.loadStateFlow.collect { loadState ->
                val isListEmpty =
                    loadState.refresh is LoadState.NotLoading && listAdapter.itemCount == 0
                //show empty list
                listBinding.historyEmpty.isVisible = isListEmpty
                //show the list unless it is empty
                listBinding.historyRefresh.isVisible = !isListEmpty
                //show progressbar during initial load or refresh
                listBinding.progressBar.isVisible = loadState.source.refresh is LoadState.Loading
                //show the retry state if refresh fails
                listBinding.retryHistory.isVisible = loadState.source.refresh is LoadState.Error
                //get error from load state and show its message
                val errorState: LoadState.Error? =
                    loadState.source.append as? LoadState.Error
                        ?: loadState.source.prepend as? LoadState.Error
                        ?: loadState.append as? LoadState.Error
                        ?: loadState.prepend as? LoadState.Error
                        ?: loadState.source.refresh as? LoadState.Error
                // Append and prepend errors are checked before a refresh error, so the message
                // comes from the first match. Only HttpException errors update historyErrorMsg;
                // other errors leave the previous text.
                errorState?.let {
                    val e = it.error
                    if (e is HttpException) {
                        NavigationHelper.handleErrorResponse(e, this@WatchHistoryFragment, false)
                        listBinding.historyErrorMsg.text =
                            NavigationHelper.readErrorResponse(e, requireContext())
                    }
                }
            }
        }

        //refresh using adapter
        binding.historyRefresh.setOnRefreshListener {
            // The spinner is stopped at once because the progress bar shows the refresh. The safe
            // calls avoid a crash if the view is already gone.
            historyAdapter.refresh()
            _binding?.historyRefresh?.isRefreshing = false
        }
    }
}
