/*
 * Shows the browse screen: a grid RecyclerView driven by an epoxy controller, genre chips,
 * pull-to-refresh and a no-internet panel, all backed by BrowseViewModel. onViewCreated sizes the
 * grid, adjusts margins, registers LiveData observers and click listeners, then calls bindTabs.
 * bindTabs starts one coroutine job that collects the view model's paging flow into the controller
 * and watches its load states. The binding exists only between onCreateView and onDestroyView, and
 * tabsJob is cancelled before each rebind so that only one collection feeds the controller.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentBrowseBinding
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.NetworkHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.BrowseViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class BrowseFragment : Hilt_BrowseFragment() {

    var _binding: FragmentBrowseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private val playerViewModel: PlayerViewModel by activityViewModels()
    val viewModel: BrowseViewModel by viewModels()
    /**
     * Passed to getBrowseContent when the language changes, and used as the view tag that
     * BrowseFragmentLambda10 looks up in the chip bar.
     */
    var checkedChip = 0
    var needScroll = true
    lateinit var contentsAdapter: BrowseEpoxyController
    /**
     * Kept so that bindTabs can cancel the previous collection before it starts a new one.
     */
    private var tabsJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowseBinding.bind(inflater.inflate(R.layout.fragment_browse, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        needScroll = false
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only if the controller has been created, but the flag is cleared either
        // way, so each new subscription triggers at most one refresh here.
        if (PreferenceHelper.newSubscription) {
            if (::contentsAdapter.isInitialized) {
                contentsAdapter.refresh()
            }
            PreferenceHelper.newSubscription = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count comes from Utils.getGridScale, and the extra margins below are applied
        // only when it is greater than 1.
        val gridLayoutManager = GridLayoutManager(requireContext(), Utils.getGridScale(requireContext()))
        binding.epoxyRecView.layoutManager = gridLayoutManager
        contentsAdapter = BrowseEpoxyController(requireActivity())

        if (Utils.getGridScale(requireContext()) > 1) {
            binding.homeRefresh.updateLayoutParams<MarginLayoutParams> {
                topMargin = 16f.dpToPx()
                marginStart = 10f.dpToPx()
                marginEnd = 10f.dpToPx()
            }
            binding.collapsingHome.updateLayoutParams<MarginLayoutParams> {
                marginStart = 6f.dpToPx()
                marginEnd = 6f.dpToPx()
            }
        }

        // The bottom padding is 64dp while the mini player is visible and 0 otherwise.
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.epoxyRecView.updatePadding(
                bottom = (if (isVisible) 64f else 0f).dpToPx()
            )
        }

        viewModel.chipsStatus.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ChipsStatusObserver(this))
        )
        viewModel.browseGenres.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(HomeChipsObserver(this))
        )

        // It is launched in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = BrowseFragmentInitChipListenerClosure3(this))

        binding.homeChips.setOnCheckedStateChangeListener(ChipsCheckedListener(this))
        binding.explorer.setOnClickListener(ExploreClickListener(this))
        // Connectivity is checked only once, when the view is created; after that, only the retry
        // button checks it again.
        if (!NetworkHelper.isNetworkAvailable(requireContext())) {
            binding.noInternet.root.visibility = View.VISIBLE
            binding.homeRefresh.isEnabled = false
            binding.appbarHome.visibility = View.GONE
            val animatedVectorDrawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_wifi_off_anim
            ) as AnimatedVectorDrawable
            binding.noInternet.noInternetImageView.setImageDrawable(animatedVectorDrawable)
            // The animation is started explicitly after the drawable is set.
            animatedVectorDrawable.start()
        } else {
            binding.noInternet.root.visibility = View.GONE
            binding.homeRefresh.isEnabled = true
            binding.appbarHome.visibility = View.VISIBLE
        }
        binding.homeRefresh.setOnRefreshListener(BrowseRefreshListener(this))
        binding.noInternet.retryButton.setOnClickListener {
            if (NetworkHelper.isNetworkAvailable(requireContext())) {
                binding.noInternet.root.visibility = View.GONE
                binding.homeRefresh.isEnabled = true
                binding.appbarHome.visibility = View.VISIBLE
                // When the retry succeeds, the genres are fetched again, the tabs are rebound
                // (which cancels the old job) and the controller is refreshed if it exists.
                viewModel.fetchTrendingGenres()
                bindTabs()
                if (::contentsAdapter.isInitialized) {
                    contentsAdapter.refresh()
                }
            } else
                Snackbar.make(
                    binding.root,
                    R.string.turnInternetOn,
                    Snackbar.LENGTH_LONG
                ).apply {
                    // If the activity has a bottomNav view, the snackbar is anchored to it;
                    // otherwise the anchor is null.
                    anchorView = activity?.findViewById<View>(R.id.bottomNav)
                }.show()
        }
        binding.noInternet.downloadsButton.setOnClickListener {
            (activity as MainActivity).navController.navigate(R.id.downloadsFragment, null, null)
        }
        // The paging flow is replaced here, using the current checkedChip, before bindTabs reads
        // viewModel.browseDataFlow, and the flag is cleared so that this happens once per language
        // change.
        if (PreferenceHelper.getBoolean("lang_change", false)) {
            viewModel.fetchTrendingGenres()
            viewModel.browseDataFlow = viewModel.repository.getBrowseContent(checkedChip)
                .cachedIn(viewModel.viewModelScope)
            PreferenceHelper.putBoolean("lang_change", false)
        }
        bindTabs()
    }

    fun bindTabs() {
        // The flow is read once, when this call runs, so if viewModel.browseDataFlow is replaced
        // later, bindTabs must be called again to pick up the new flow.
        val browseDataFlow = viewModel.browseDataFlow
        binding.epoxyRecView.setController(contentsAdapter)
        binding.retryTrendButton.setOnClickListener(
            RefreshClickListener(binding, contentsAdapter, this)
        )
        // Without this cancel, a repeated call would leave two collectors feeding the same
        // controller.
        tabsJob?.cancel()
        tabsJob = viewLifecycleOwner.lifecycleScope.launch {
            // The two child coroutines run at the same time, and both stop when tabsJob is
            // cancelled.
            launch { collectPagingData(browseDataFlow, contentsAdapter) }
            launch { observeLoadStates(contentsAdapter, this@BrowseFragment, binding) }
        }
    }
}
