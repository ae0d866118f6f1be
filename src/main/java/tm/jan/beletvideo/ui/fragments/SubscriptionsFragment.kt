/*
 * Shows a signed-in user's subscription feed as a paged grid, with a horizontal strip of
 * subscribed channels above it and chip filters for content type, category or channel.
 * onViewCreated sets up the layout and the feed adapter, then either shows the offline panel or
 * calls initializeFeed, which wires the view-model observers and binds the feed. Every paged flow
 * is attached through one of the two bindState overloads. Each overload cancels the coroutines in
 * feedJobs before starting new ones, so only the latest flow fills the grid. Picking a channel
 * switches the grid to that channel's videos in videosAdapter, and picking none returns to the
 * feed in contentsAdapter; selectedChannel records which mode is active for refreshSubs.
 */
package tm.jan.beletvideo.ui.fragments

import android.annotation.SuppressLint
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Channel
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.FragmentSubscriptionsBinding
import tm.jan.beletvideo.enums.ContentType
import tm.jan.beletvideo.enums.FilterSubs
import tm.jan.beletvideo.enums.SubsStatus
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.adapters.HorizontalSubscriptionAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.interfaces.SelectionListener
import tm.jan.beletvideo.ui.util.NetworkHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.SubscriptionsViewModel
import tm.jan.beletvideo.ui.views.CenterLayoutManager

@AndroidEntryPoint
class SubscriptionsFragment : Hilt_SubscriptionsFragment(), SelectionListener {

    val viewModel: SubscriptionsViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that span throws a
     * NullPointerException.
     */
    var _binding: FragmentSubscriptionsBinding? = null
    val binding get() = _binding!!
    /**
     * Created only when a non-empty subscription list arrives, so every use first checks
     * isInitialized.
     */
    lateinit var subscriptionsAdapter: HorizontalSubscriptionAdapter
    lateinit var contentsAdapter: ContentsAdapter
    /**
     * Assigned only in onItemSelected when a channel is picked, so refreshSubs checks
     * isInitialized before refreshing it.
     */
    lateinit var videosAdapter: ContentsAdapter
    /**
     * Non-null while the grid shows one channel's videos; refreshSubs and the view-channel button
     * both read it to pick their behaviour.
     */
    var selectedChannel: Channel? = null
    /**
     * Holds the collectors of the currently bound paged flow, so a rebind can stop them before the
     * next flow starts writing into the adapter and the views.
     */
    private val feedJobs = mutableListOf<Job>()

    /**
     * Wires the sign-in prompt, navigation buttons, filter chips and, for signed-in users, the
     * status, feed and subscription observers. Needs contentsAdapter already created, because
     * bindState attaches it.
     */
    fun initializeFeed() {
        val signedIn = PreferenceHelper.getToken() != ""
        val binding = _binding!!
        binding.apply {
            // Signed-out users see only the sign-in prompt; the feed, refresh layout, app bar and
            // progress stay hidden.
            notSubscribedView.root.isVisible = !signedIn
            subRefresh.isVisible = signedIn
            appbarLayout.isVisible = signedIn
            subRefresh.isEnabled = signedIn
            subProgress.isVisible = signedIn

            notSubscribedView.signInButton.setOnClickListener {
                findNavController().toSignIn()
            }

            showAllChannels.setOnClickListener {
                findNavController().toAllChannels(subChannelsContainer)
            }

            viewChannel.setOnClickListener {
                val bundle = Bundle()

                // youtubeId is null when no channel is selected, and the channel screen then
                // receives a null argument.
                bundle.putString(ARG_CHANNEL, selectedChannel?.youtubeId)

                findNavController().navigate(
                    R.id.action_subscriptionsFragment_to_channelFragment,
                    bundle,
                    navOptions {
                        anim {
                            enter = R.anim.fade_in_anim
                            exit = R.anim.fade_out_anim
                            popEnter = R.anim.fade_in_anim
                            popExit = R.anim.fade_out_anim
                        }
                    },
                    FragmentNavigatorExtras(subChannelsContainer to "sharedContainer")
                )
            }

            // Observers and the refresh listener are registered only for signed-in users, so the
            // signed-out layout never gets the feed bound.
            if (signedIn) {
                viewModel.subsStatus.observe(viewLifecycleOwner) { status ->
                    subProgress.isVisible = status == SubsStatus.LOADING
                    // A status can arrive before any subscription list, and then the channel strip
                    // adapter does not exist yet.
                    if (::subscriptionsAdapter.isInitialized) {
                        subscriptionsAdapter.setSubscribing(status)
                    }
                }
                // Registers a second observer on subsStatus next to the one above, so each status
                // change reaches both.
                viewModel.subsStatus.observe(viewLifecycleOwner, SubscriptionsFragmentSamAndroidxLifecycleObserverClosure0(SubscriptionsFragmentLambda5(this@SubscriptionsFragment)))
                // Binds the unfiltered feed straight away, without waiting for the subscription
                // list.
                bindState(binding, viewModel.feedFlow)

                viewModel.subscriptions.observe(viewLifecycleOwner) { subs ->
                    if (subs.isEmpty()) {
                        subscriptions.isVisible = false
                        subChannelsDivider.isVisible = false
                        notSubscribedView.root.isVisible = true
                        subRefresh.isVisible = false
                        appbarLayout.isVisible = false
                        filterBarSub.isVisible = false
                    } else {
                        // A new adapter is built for each emitted list, so any earlier channel
                        // selection in the strip is dropped.
                        subscriptionsAdapter = HorizontalSubscriptionAdapter(subs, this@SubscriptionsFragment)
                        subChannels.adapter = subscriptionsAdapter
                    }
                }

                subRefresh.setOnRefreshListener(SubscriptionsFragmentLambda7(this@SubscriptionsFragment))
            }

            // Only the first checked id is used. Each filter menu gets applyFilter as its
            // callback, so the feed is rebound once a value is picked.
            filterChipGroupSub.setOnCheckedStateChangeListener { _, checkedIds ->
                when (checkedIds.firstOrNull()) {
                    R.id.chipContentType -> FilterSubsChips.showContentTypeFilter(binding, ::applyFilter)
                    R.id.chipCategory -> FilterSubsChips.showCategoriesFilter(binding, ::applyFilter)
                    R.id.chipChannel -> FilterSubsChips.showChannelsFilter(binding, viewModel.subscriptions, ::applyFilter)
                    // With no chip checked, applyFilter falls through to the whole feed.
                    null -> applyFilter()
                }
            }
        }
    }

    /** Binds the feed narrowed by the pick in the checked chip's menu; the whole feed when no chip is checked. */
    fun applyFilter() {
        // Returns without doing anything once the view has been destroyed.
        val binding = _binding ?: return
        val filterBar = binding.filterBar
        val repository = viewModel.repository
        viewModel.feedFlow = when {
            filterBar.chipContentType.isChecked -> {
                // The menu hint text is matched against a fixed set of labels in two languages.
                // Any other text returns early and leaves the current feed bound.
                val contentType = when (filterBar.contentTypeMenuHint.text.toString().trim()) {
                    "Konserler", "Концерты" -> ContentType.KONSERTLER
                    "Gołgalar", "Клипы" -> ContentType.GOLGALAR
                    "Filmler", "Фильмы" -> ContentType.FILMLER
                    "Premýeralar", "Премьеры" -> ContentType.PREMYERALAR
                    "Filmlerden bölekler", "Для фильмов" -> ContentType.FILMLERDENBOLEKLER
                    "Lýet guramalar", "Лет организаций" -> ContentType.LYETGURAMALAR
                    "Oýunlar, aýdymlar, sereder we ş.m.", "Игры, песни, сериалы и многое другое" -> ContentType.ALL
                    else -> return
                }
                // The catch-all type maps to the unfiltered feed rather than to a contentType
                // argument.
                if (contentType == ContentType.ALL) repository.subscriptionsFeed() else repository.subscriptionsFeed(contentType = contentType)
            }

            // The category hint text is passed as the category after trimming, without any
            // mapping.
            filterBar.chipCategory.isChecked -> repository.subscriptionsFeed(category = filterBar.categoryMenuHint.text.toString().trim())

            filterBar.chipChannel.isChecked -> {
                val selectedChannel = filterBar.channelMenuHint.text.toString().trim()
                // Requires the subscription list to be loaded and to contain a title equal to the
                // hint text. Otherwise the non-null assertion or first throws.
                repository.subscriptionsFeed(viewModel.subscriptions.value!!.first { it.title == selectedChannel }.youtubeId)
            }

            else -> repository.subscriptionsFeed()
        }
        // A fresh, empty adapter keeps pages from the previous filter out of the new result.
        // bindState then attaches it, and the header and footer retry whatever contentsAdapter
        // holds when they are pressed.
        contentsAdapter = ContentsAdapter(requireActivity())
        bindState(binding, viewModel.feedFlow)
    }

    /**
     * Attaches contentsAdapter to the grid and restarts the collectors for the given feed. It also
     * maps load states to the refresh spinner, retry button, error text and a filter-specific
     * empty message.
     */
    fun bindState(
        binding: FragmentSubscriptionsBinding,
        pagingData: Flow<PagingData<Content>>,
    ) {
        val header = ContentsLoadStateAdapter { contentsAdapter.retry() }

        binding.subFeed.adapter = contentsAdapter.withLoadStateHeaderAndFooter(
            header = header,
            footer = ContentsLoadStateAdapter { contentsAdapter.retry() }
        )

        // Captured once, so the collectors and the retry button stay tied to this adapter even
        // after applyFilter replaces the field.
        val adapter = contentsAdapter

        binding.retrySubsButton.setOnClickListener {
            adapter.retry()
        }

        // Without this step, collectors of an earlier flow would keep submitting pages and
        // toggling views alongside the new ones.
        feedJobs.forEach { it.cancel() }
        feedJobs.clear()

        feedJobs += viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the previous submitData call when a newer PagingData arrives, so
            // only the newest generation is shown.
            pagingData.collectLatest(adapter::submitData)
        }

        // A further collector is built from a block object over the same adapter and binding. It
        // is cancelled with the other jobs on the next rebind.
        feedJobs += viewLifecycleOwner.lifecycleScope.launch(block = SubscriptionsFragmentBindListClosure3(adapter, binding, this))

        feedJobs += viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { loadState ->
                binding.apply {
                    // Example: after a channel filter returns nothing, refresh is NotLoading with
                    // itemCount 0. The filter bar is hidden and the channel_has_no_content message
                    // is shown with the channel name under it.
                    val isListEmpty = loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
                    filterBarSub.isVisible = !isListEmpty

                    if (isListEmpty) {
                        // With no chip checked, return@collect skips the rest of this emission,
                        // including the spinner, retry button and error text updates.
                        val currentFilter = when {
                            binding.filterBar.chipContentType.isChecked -> FilterSubs.CONTENT_TYPE
                            binding.filterBar.chipCategory.isChecked -> FilterSubs.CATEGORY
                            binding.filterBar.chipChannel.isChecked -> FilterSubs.CHANNEL
                            else -> return@collect
                        }

                        feedStatus.root.isVisible = true

                        when(currentFilter) {
                            FilterSubs.CHANNEL -> {
                                feedStatus.emptyStatus.isVisible = true
                                feedStatus.emptyStatus.setText(R.string.channel_has_no_content)
                                feedStatus.emptyStatusFilter.isVisible = true
                                feedStatus.emptyStatusFilter.text = binding.filterBar.channelMenuHint.text.toString()
                            }
                            FilterSubs.CATEGORY -> {
                                feedStatus.emptyStatus.isVisible = true
                                feedStatus.emptyStatusFilter.isVisible = false
                                feedStatus.emptyStatus.setText(R.string.category_has_no_content)
                                // The category name is formatted into the clue string and appended
                                // after the base empty message.
                                val ex = String.format(getString(R.string.category_filter_clue), binding.filterBar.categoryMenuHint.text.toString())
                                feedStatus.emptyStatus.append(ex)

                            }
                            FilterSubs.CONTENT_TYPE -> {
                                feedStatus.emptyStatus.isVisible = true
                                feedStatus.emptyStatusFilter.isVisible = false
                                feedStatus.emptyStatus.setText(R.string.content_type_has_no_result)
                            }
                        }
                    } else {
                        binding.feedStatus.root.isVisible = false
                    }

                    // The spinner follows the source's refresh state, not the combined state that
                    // also covers any remote mediator.
                    subRefresh.isRefreshing = loadState.source.refresh is LoadState.Loading

                    retrySubsButton.isVisible = loadState.source.refresh is LoadState.Error &&
                            adapter.itemCount == 0

                    // Cleared to null whenever the source refresh is not an error, so a stale
                    // message does not remain.
                    errorMsg.text = (loadState.source.refresh as? LoadState.Error)?.error?.localizedMessage
                }
            }
        }
    }

    /**
     * Returns the screen to the full feed: it clears the channel selection and restores the filter
     * bar, then rebinds the stored feed flow.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetSubscriptions() {
        (activity as? MainActivity)?.isSubFeedView = true
        selectedChannel = null
        _binding?.viewChannel?.isVisible = false
        _binding?.filterBarSub?.isVisible = true
        if (::subscriptionsAdapter.isInitialized) {
            subscriptionsAdapter.selected = -1
            // Every row is rebound, because after selected changes more than one item may need to
            // redraw.
            subscriptionsAdapter.notifyDataSetChanged()
        }
        _binding?.let { bindState(it, viewModel.feedFlow) }
    }

    /**
     * Refreshes whatever the grid currently shows. In feed mode it also marks the status LOADING
     * and fetches the subscription list again.
     */
    fun refreshSubs() {
        if (selectedChannel == null) {
            if (::contentsAdapter.isInitialized) {
                contentsAdapter.refresh()
            }
            viewModel.subsStatus(SubsStatus.LOADING)
            viewModel.fetchSubscriptions()
        } else {
            if (::videosAdapter.isInitialized) {
                videosAdapter.refresh()
            }
            // In channel mode the pull-to-refresh spinner is stopped at once. The channel
            // collector then drives it from loadState.refresh.
            _binding!!.subRefresh.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscriptionsBinding.bind(
            inflater.inflate(
                R.layout.fragment_subscriptions, container, false
            )
        )

        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The stored flag is consumed once: one refresh per set flag, after which it is reset to
        // false.
        if (PreferenceHelper.getNewSubscription()) {
            refreshSubs()
            PreferenceHelper.setNewSubscription(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectedChannel = null
        // Dropping the binding releases the view hierarchy. Any later binding access before the
        // next onCreateView throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        (activity as MainActivity).isSubFeedView = true

        // The span count comes from Utils.getGridScale, and the extra side margins below apply
        // only when that count is above 1.
        binding.subFeed.layoutManager =
            GridLayoutManager(requireContext(), Utils.getGridScale(requireContext()))
        binding.subChannels.layoutManager = CenterLayoutManager(requireContext())

        if (Utils.getGridScale(requireContext()) > 1) {
            binding.subRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = 10f.dpToPx()
                marginEnd = 10f.dpToPx()
            }
            binding.subChannelsContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = 12f.dpToPx()
                marginEnd = 12f.dpToPx()
            }
            binding.filterBarSub.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = 12f.dpToPx()
                marginEnd = 12f.dpToPx()
            }
        }

        // Must exist before initializeFeed, because bindState attaches contentsAdapter to the
        // grid.
        contentsAdapter = ContentsAdapter(requireActivity())

        // Offline, the feed is never initialized. Only the animated no-internet panel, a downloads
        // shortcut and a retry button are shown.
        if (!NetworkHelper.isNetworkAvailable(requireContext())) {
            binding.noInternet.root.isVisible = true
            binding.subProgress.isVisible = false
            binding.subRefresh.isVisible = false
            binding.appbarLayout.isVisible = false

            val drawable = ContextCompat
                .getDrawable(
                    binding.root.context,
                    R.drawable.ic_wifi_off_anim
                ) as AnimatedVectorDrawable

            binding.noInternet.noInternetImageView.setImageDrawable(drawable)

            drawable.start()

            binding.noInternet.downloadsButton.setOnClickListener {
                findNavController().toDownloads(false)
            }

            binding.noInternet.retryButton.setOnClickListener {
                // Retry navigates to the current destination's own id with launchSingleTop set.
                findNavController().navigate(findNavController().currentDestination!!.id, null, navOptions {
                    this.launchSingleTop = true
                })
            }
        } else {
            initializeFeed()
        }
    }

    /**
     * Called by the channel strip. A null channel switches back to the stored feed, and a non-null
     * one loads that channel's latest videos into videosAdapter.
     */
    override fun onItemSelected(selectedChannel: Channel?, position: Int?) {
        val selected = selectedChannel != null
        _binding!!.apply {
            viewChannel.isVisible = selected
            filterBarSub.isVisible = !selected
        }
        viewModel.subscriptionJob.cancel()
        (activity as MainActivity).setToolbarTitle(selectedChannel?.title)
        (activity as MainActivity).isSubFeedView = !selected
        if (!selected) {
            bindState(_binding!!, viewModel.feedFlow)
        } else {
            position?.let {
                _binding!!.subChannels.smoothScrollToPosition(it)
            }
            videosAdapter = ContentsAdapter(requireActivity(), channelAvatar = selectedChannel?.thumbnail)
            viewModel.subChannelVideos =
                viewModel.repository.getChannelVideos(selectedChannel?.youtubeId ?: "", "latest")
            bindState(viewModel.subChannelVideos, videosAdapter)
        }
        // Stored last, after the grid has been rebound, so refreshSubs and the view-channel button
        // see the new mode.
        this.selectedChannel = selectedChannel
    }

    /**
     * Binds a channel's videos with the given adapter. The header and footer retry whatever
     * videosAdapter holds when pressed, not the adapter argument.
     */
    private fun bindState(pagingData: Flow<PagingData<Content>>, adapter: ContentsAdapter) {
        val binding = _binding!!

        val header = ContentsLoadStateAdapter { videosAdapter.retry() }
        binding.subFeed.adapter = adapter.withLoadStateHeaderAndFooter(
            header = header,
            footer = ContentsLoadStateAdapter { videosAdapter.retry() }
        )

        binding.retrySubsButton.setOnClickListener {
            adapter.retry()
        }

        feedJobs.forEach { it.cancel() }
        feedJobs.clear()

        feedJobs += viewLifecycleOwner.lifecycleScope.launch {
            pagingData.collectLatest(adapter::submitData)
        }

        feedJobs += viewLifecycleOwner.lifecycleScope.launch(block = SubscriptionsFragmentBindLatestClosure3(adapter, binding, this))

        feedJobs += viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { loadState ->
                binding.apply {
                    // An empty channel shows the no_video message and hides the filter bar. A
                    // later non-empty emission here does not show the bar again.
                    val isListEmpty = loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
                    if (isListEmpty) {
                        feedStatus.root.isVisible = true
                        feedStatus.emptyStatus.isVisible = true
                        feedStatus.emptyStatusFilter.isVisible = false
                        feedStatus.emptyStatus.setText(R.string.no_video)
                        binding.filterBarSub.isVisible = false
                    } else {
                        feedStatus.root.isVisible = false
                    }

                    // Unlike the feed overload, the spinner here follows the combined refresh
                    // state.
                    subRefresh.isRefreshing = loadState.refresh is LoadState.Loading

                    retrySubsButton.isVisible = loadState.source.refresh is LoadState.Error &&
                            adapter.itemCount == 0
                    // The error text is shown only when the source refresh failed and there are no
                    // items to display.
                    errorMsg.isVisible = loadState.source.refresh is LoadState.Error &&
                        adapter.itemCount == 0
                    errorMsg.text = (loadState.source.refresh as? LoadState.Error)?.error?.localizedMessage
                }
            }
        }
    }
}
