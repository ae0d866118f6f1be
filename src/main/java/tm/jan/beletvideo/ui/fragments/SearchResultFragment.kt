/*
 * Shows paged search results for one query string taken from the fragment arguments, in a grid
 * whose column count comes from Utils.getGridScale. When the view is created, it may save the
 * query to search history, opens the activity's search view, sets the toolbar title, asks
 * SearchViewModel for results under the current filter and passes viewModel.searchDataFlow to
 * bindResults. Checking a different filter chip repeats that request and rebind. bindResults runs
 * two jobs: one feeds pages into searchAdapter, and the other turns the adapter's refresh state
 * into progress, empty, retry and error views.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.SearchItem
import tm.jan.beletvideo.databinding.FragmentSearchResultBinding
import tm.jan.beletvideo.db.DatabaseHelper
import tm.jan.beletvideo.db.item.SearchHistoryItem
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.adapters.SearchAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.extensions.hideKeyboard
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel
import tm.jan.beletvideo.ui.viewModel.SearchViewModel

/**
 * [SearchResultFragment] displays results for the same query, each passed to it as a query argument in "query" field
 */

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment() {
    lateinit var searchAdapter: SearchAdapter

    val viewModel by viewModels<SearchViewModel>()
    val playerViewModel by activityViewModels<PlayerViewModel>()

    var query = ""
    /**
     * Filter sent with each request; it starts as "all", and the chip listener replaces it with
     * "all", "video", "channel" or "playlist".
     */
    var apiSearchFilter: String = "all"
    /**
     * Set in onCreateView and cleared in onDestroyView, so the callbacks that use _binding!! must
     * only run while the view exists.
     */
    var _binding: FragmentSearchResultBinding? = null
    /**
     * Kept so bindResults can cancel the previous collectors before it starts new ones, leaving
     * only the latest flow driving the list.
     */
    private var dataJob: Job? = null
    private var loadStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, so every request and rebind uses this same query.
        query = arguments?.getString("query").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent and with attachToRoot false; the fragment manager attaches the
        // returned root view.
        val binding = FragmentSearchResultBinding.bind(
            inflater.inflate(
                R.layout.fragment_search_result,
                null,
                false
            )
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

        val query = this.query

        if (PreferenceHelper.getBoolean(
                "search_history_toggle",
                true
            ) && query.isNotBlank()
        ) {
            // The history write runs on the IO dispatcher, off the main thread. It only happens
            // when the preference (default true) is on and the query has non-blank text.
            lifecycleScope.launch(Dispatchers.IO) {
                DatabaseHelper.addToSearchHistory(SearchHistoryItem(query))
            }
        }

        //expand the searchView on MainActivity
        (context as ContextWrapper).baseContext.let { activityContext ->
            val mainActivity = activityContext as MainActivity
            // The casts above require the fragment's context to be a ContextWrapper whose base
            // context is MainActivity; any other host throws ClassCastException.
            mainActivity.openSearchView(query)
        }

        if (activity != null) {
            activity?.findViewById<MaterialToolbar?>(R.id.toolbar)?.title = this.query
        }

        val binding = _binding!!

        // With one column the default margins stay. With more than one, the recycler gets 10dp and
        // the filter bar 5dp on each side.
        val spanCount = Utils.getGridScale(requireContext())
        val layoutManager = GridLayoutManager(requireContext(), spanCount)

        binding.searchRecycler.layoutManager = layoutManager
        if (Utils.getGridScale(requireContext()) > 1) {
            //Increase the margins around the contents
            binding.searchRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.marginStart = dpToPx(10F)
                this.marginEnd = dpToPx(10F)
            }

            binding.filterBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.marginStart = dpToPx(5F)
                this.marginEnd = dpToPx(5F)
            }
        }

        //add bottom padding to recyclerView when mini player is visible
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) {
            // A 64dp bottom padding keeps the last row clear of the mini player. Observing through
            // viewLifecycleOwner stops these updates once the view is destroyed.
            _binding!!.searchRecycler.updatePadding(
                bottom = dpToPx(if (it) 64F else 0F)
            )
        }

        // Must exist before the chip listener and bindResults run, because both read
        // searchAdapter.
        searchAdapter = SearchAdapter(requireActivity())

        // Maps the checked chip to a filter string. Any other checked id throws
        // IllegalArgumentException.
        binding.filterChipGroup.setOnCheckedStateChangeListener { chipGroup: ChipGroup, _: List<Int> ->
            apiSearchFilter = when (_binding!!.filterChipGroup.checkedChipId) {
                R.id.chip_all -> "all"
                R.id.chip_videos -> "video"
                R.id.chip_channels -> "channel"
                R.id.chip_playlists -> "playlist"
                else -> throw IllegalArgumentException("Filter out of range")
            }

            // Requests results for the new filter, then rebinds to whatever flow
            // viewModel.searchDataFlow holds after this call.
            viewModel.getSearchResult(
                query, apiSearchFilter
            )

            bindResults(_binding!!, viewModel.searchDataFlow)

            // Posted so that the refresh runs after the current main-thread work, which includes
            // the rebind just made.
            chipGroup.post {
                searchAdapter.refresh()
            }
        }

        // The first load uses apiSearchFilter as this instance currently holds it, which is "all"
        // unless a chip has changed it.
        viewModel.getSearchResult(
            query, apiSearchFilter
        )

        bindResults(binding, viewModel.searchDataFlow)

    }

    /**
     * Binds the recycler view with result items, attaches the item list to searchAdapter
     */
    fun bindResults(
        binding: FragmentSearchResultBinding,
        flow: Flow<PagingData<SearchItem>>,
    ) {
        // Hides the keyboard on every bind, both the first one and each filter change.
        view?.let { context?.hideKeyboard(it) }

        // Header and footer both call retry, which repeats only the failed load rather than
        // reloading from the start.
        val footerAdapter = ContentsLoadStateAdapter {
            searchAdapter.retry()
        }

        val headerAdapter = ContentsLoadStateAdapter {
            searchAdapter.retry()
        }

        val adapter = searchAdapter.withLoadStateHeaderAndFooter(
            header = headerAdapter,
            footer = footerAdapter
        )

        binding.searchRecycler.adapter = adapter

        // A full refresh, which reloads results from the first page.
        binding.retrySearchButton.setOnClickListener {
            searchAdapter.refresh()
        }

        //bind data to adapter
        dataJob?.cancel()
        // collectLatest cancels an unfinished submitData when the flow emits new PagingData.
        dataJob = viewLifecycleOwner.lifecycleScope.launch {
            flow.collectLatest(searchAdapter::submitData)
        }

        loadStateJob?.cancel()
        // Reacts only to the refresh state; append and prepend states are shown by the header and
        // footer adapters.
        loadStateJob = viewLifecycleOwner.lifecycleScope.launch {
            searchAdapter.loadStateFlow.collect { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> {
                        binding.retrySearchResult.isVisible = false
                        binding.progressSearch.isVisible = true
                    }

                    is LoadState.NotLoading -> {
                        // Counts only searchAdapter's items, not the header or footer. For
                        // example, a search returning zero items shows noSearchResult while
                        // keeping the retry button visible.
                        val isEmpty = searchAdapter.itemCount == 0

                        if (isEmpty) {
                            //show up empty message
                            binding.noSearchResult.isVisible = true
                            binding.retrySearchButton.isVisible = true
                            binding.retrySearchResult.isVisible = false
                        } else {
                            //Show up search results
                            binding.noSearchResult.isVisible = false
                            binding.retrySearchButton.isVisible = true
                            binding.retrySearchResult.isVisible = false
                        }
                        binding.progressSearch.isVisible = false
                    }

                    is LoadState.Error -> {
                        // On a failed refresh, the empty message and retry button are hidden, and
                        // the error panel is shown with the extra message.
                        binding.noSearchResult.isVisible = false
                        binding.retrySearchButton.isVisible = false
                        binding.retrySearchResult.isVisible = true

                        //show up loading extra message
                        binding.searchErrorMsg.text =
                            getString(R.string.error_loading_search_query_extra)

                        binding.progressSearch.isVisible = false
                    }
                }
            }
        }
    }
}
