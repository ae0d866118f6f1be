/*
 * Shows a pull-to-refresh grid of paged content, with filter chips, a bottom inset for the mini
 * player and a no-internet view. onCreateView creates the binding. onViewCreated sets up the grid,
 * observers, listeners and the offline state, then calls refreshTabs. refreshTabs attaches the
 * adapter with its load-state header and footer and starts the list collectors. The binding,
 * needScroll and tabsJob are shared across these methods, and onDestroyView clears the binding.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentHomeBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.NetworkHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.HomeViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

  /**
   * Non-null only from onCreateView until onDestroyView, so the `!!` reads elsewhere throw if they
   * run outside that window.
   */
  var _binding: FragmentHomeBinding? = null
  /**
   * Assigned in onViewCreated before refreshTabs runs, because refreshTabs reads it without
   * checking.
   */
  lateinit var contentsAdapter: ContentsAdapter
  val playerViewModel by activityViewModels<PlayerViewModel>()
  val viewModel by viewModels<HomeViewModel>()
  var checkedChip = 0
  /**
   * Set true by pull-to-refresh and false when the view is destroyed.
   */
  var needScroll = true
  /**
   * Holds the current list-collecting job so that calling refreshTabs again cancels the old
   * collectors first.
   */
  private var tabsJob: Job? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with attachToRoot false because the fragment manager attaches the returned root
    // itself.
    _binding = FragmentHomeBinding.bind(
      inflater.inflate(R.layout.fragment_home, container, false)
    )
    return _binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    needScroll = false
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val box = _binding!!
    // The span count comes from Utils.getGridScale, so a value of 2 gives two columns per row.
    val layoutManager = GridLayoutManager(requireContext(), Utils.getGridScale(requireContext()))
    box.recView.layoutManager = layoutManager
    // Multi-column layouts get extra spacing: 16dp top and 10dp side margins on the refresh
    // layout, and 6dp side margins on the collapsing bar.
    if (Utils.getGridScale(requireContext()) > 1) {
      val params = box.homeRefresh.layoutParams as ViewGroup.MarginLayoutParams
      params.topMargin = dpToPx(16f)
      params.marginStart = dpToPx(10f)
      params.marginEnd = dpToPx(10f)
      box.homeRefresh.layoutParams = params

      val appbarParams =
        _binding!!.collapsingHome.layoutParams as ViewGroup.MarginLayoutParams
      appbarParams.marginStart = dpToPx(6f)
      appbarParams.marginEnd = dpToPx(6f)
      box.collapsingHome.layoutParams = appbarParams
    }

    // Adds 64dp of bottom padding while the mini player is visible, so the last row can scroll
    // above it.
    playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
      val recView = _binding!!.recView
      recView.setPadding(
        recView.paddingLeft, recView.paddingTop, recView.paddingRight,
        dpToPx(if (isVisible) 64f else 0f)
      )
    }

    // Built before the observers and refreshTabs, which all use it.
    contentsAdapter = ContentsAdapter(requireActivity())

    viewModel.chipsStatus.observe(viewLifecycleOwner, HomeFragmentLambda6(this))

    viewModel.trendingGenres.observe(viewLifecycleOwner, HomeFragmentLambda7(this))

    viewLifecycleOwner.lifecycleScope.launch(block = HomeFragmentInitChipListenerClosure3(this))
    box.homeChips.setOnCheckedStateChangeListener(HomeFragmentLambda8(this))
    box.explorer.setOnClickListener(HomeFragmentLambda9(this))
    // Network state is checked only when the view is created; when offline, the app bar is hidden,
    // refresh is disabled and the animated icon starts.
    if (!NetworkHelper.isNetworkAvailable(requireContext())) {
      box.noInternet.root.isVisible = true
      box.homeRefresh.isEnabled = false
      box.appbarHome.visibility = View.GONE
      (ContextCompat.getDrawable(
        box.root.context, R.drawable.ic_wifi_off_anim
      ) as AnimatedVectorDrawable).apply {
        _binding!!.noInternet.noInternetImageView.setImageDrawable(this)
        start()
      }
    } else {
      box.noInternet.root.isVisible = false
      box.homeRefresh.isEnabled = true
      box.appbarHome.visibility = View.VISIBLE
    }
    // Refetches the genres and reloads the paged list, then clears the spinner at once instead of
    // waiting for the load.
    box.homeRefresh.setOnRefreshListener {
      viewModel.fetchTrendingGenres()
      if (::contentsAdapter.isInitialized)
        contentsAdapter.refresh()
      needScroll = true
      _binding?.homeRefresh?.isRefreshing = false
    }
    box.noInternet.retryButton.setOnClickListener(HomeFragmentLambda2(this))
    box.noInternet.downloadsButton.setOnClickListener(HomeFragmentLambda3(this))
    // The lang_change flag is used once: the genres are refetched and the flag is reset to false.
    if (PreferenceHelper.getBoolean("lang_change", false)) {
      viewModel.fetchTrendingGenres()
      PreferenceHelper.putBoolean("lang_change", false)
    }
    refreshTabs()
  }

  fun refreshTabs() {
    val box = _binding!!
    val itemFlow = viewModel.trendingDataFlow
    // The recycler gets the concatenated adapter, so loading and error rows appear above and below
    // the content.
    val contentsRecyclerAdapterWithLoading = contentsAdapter.withLoadStateHeaderAndFooter(
      header = ContentsLoadStateAdapter(HomeFragmentLambda4(this)),
      footer = ContentsLoadStateAdapter(HomeFragmentLambda5(this)))
    box.recView.adapter = contentsRecyclerAdapterWithLoading
    box.retryTrendButton.setOnClickListener {
      // When no chips exist yet, the genres are refetched as well as the list.
      if (box.homeChips.childCount < 1) viewModel.fetchTrendingGenres()
      contentsAdapter.refresh()
    }
    // bind list to fragment
    tabsJob?.cancel()
    // Launched in the view's lifecycle scope, so both collectors stop when the view is destroyed.
    tabsJob = viewLifecycleOwner.lifecycleScope.launch {
      launch(block = HomeFragmentBindListClosure2(itemFlow, contentsAdapter))

      launch(block = HomeFragmentBindListClosure3(contentsAdapter, this@HomeFragment, box))
    }
  }
}
