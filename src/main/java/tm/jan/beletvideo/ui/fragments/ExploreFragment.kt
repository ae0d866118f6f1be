/*
 * Shows channels grouped by genre in a grid, rebuilding it each time ExploreViewModel publishes a
 * genre list. It also reflects the view model's loading status and error text, plus the
 * activity-wide mini player visibility, onto the views. The binding exists only between
 * onCreateView and onDestroyView, so observer callbacks reach it through _binding and do nothing
 * once it is null. Fetches start from pull-to-refresh, the retry button, or onResume when
 * PreferenceHelper reports a new subscription.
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
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentExploreBinding
import tm.jan.beletvideo.enums.ExploreStatus
import tm.jan.beletvideo.ui.adapters.ExploreAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.stateModel.ChannelExpo
import tm.jan.beletvideo.ui.stateModel.ExploreItem
import tm.jan.beletvideo.ui.stateModel.GenreItem
import tm.jan.beletvideo.ui.stateModel.MoreItem
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.ExploreViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint(Fragment::class)
class ExploreFragment : Hilt_ExploreFragment() {
    private var _binding: FragmentExploreBinding? = null
    /**
     * Throws when _binding is null, so it is safe only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * PlayerViewModel is shared with the host activity, while ExploreViewModel is scoped to this
     * fragment alone.
     */
    private val playerViewModel by activityViewModels<PlayerViewModel>()
    private val exploreViewModel by viewModels<ExploreViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExploreBinding.bind(
            inflater.inflate(
                R.layout.fragment_explore,
                container, false
            )
        )
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views that no longer exist.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag after fetching means each new subscription triggers exactly one
        // refetch here.
        if (PreferenceHelper.getNewSubscription()) {
            exploreViewModel.fetchExplorer()
            PreferenceHelper.setNewSubscription(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            exploreRecView.layoutManager =
                GridLayoutManager(requireContext(), Utils.getGridScale(requireContext()))

            // Only the bottom padding changes: 64dp while the mini player is visible, 0 otherwise.
            playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
                exploreRecView.setPadding(
                    exploreRecView.paddingLeft,
                    exploreRecView.paddingTop,
                    exploreRecView.paddingRight,
                    if (isVisible) 64f.dpToPx() else 0f.dpToPx()
                )
            }
            exploreViewModel.exploreChannels.observe(viewLifecycleOwner) { exploreGenres ->
                if (exploreGenres == null) return@observe
                _binding?.apply {
                    // An empty genre list hides the grid entirely.
                    exploreRecView.isVisible = exploreGenres.isNotEmpty()
                    val peakCount =
                        resources.getInteger(R.integer.explore_peak_count)
                    val items = arrayListOf<ExploreItem>()
                    val restOfUs: MutableMap<String, List<ChannelExpo>> = mutableMapOf()
                    // Each genre shows its first peakCount channels; the rest sit behind a MoreItem
                    exploreGenres.map {
                        items.add(GenreItem(it.genreTitle))
                        // A genre whose channels list is null adds only its GenreItem header.
                        it.channels?.take(peakCount)?.map { info ->
                            items.add(
                                ChannelExpo(
                                    info.youtubeId,
                                    info.title,
                                    info.avatarUrl,
                                    info.subscribersCount,
                                    info.isSubscribed,
                                    info.isVerified
                                )
                            )
                        }
                        // Example: with peakCount 4 and 10 channels, items gets the header, 4
                        // ChannelExpo and a MoreItem. restOfUs then maps the genre title to the
                        // remaining 6 channels (indices 4..9). A genre with peakCount or fewer
                        // channels gets no MoreItem. A repeated genre title overwrites the earlier
                        // restOfUs entry.
                        if ((it.channels?.size ?: 0) > peakCount) {
                            val moreChannelsForThisGenre =
                                it.channels!!.slice(peakCount..(it.channels?.size!! - 1))
                            restOfUs[it.genreTitle] = moreChannelsForThisGenre.map { info ->
                                ChannelExpo(
                                    info.youtubeId,
                                    info.title,
                                    info.avatarUrl,
                                    info.subscribersCount,
                                    info.isSubscribed,
                                    info.isVerified
                                )
                            }.toMutableList()
                            items.add(MoreItem(it.genreTitle))
                        }
                    }
                    Timber.tag("Consolidate").i("List ${items.size} R: ${restOfUs.size}")
                    // Every emission builds a fresh adapter that replaces the previous one, and
                    // restOfUs is assigned before it is attached.
                    val adapter = ExploreAdapter(requireActivity(), items)
                    adapter.restOfUs = restOfUs
                    exploreRecView.adapter = adapter
                }
            }
            exploreViewModel.exploreStatus.observe(viewLifecycleOwner) { request ->
                _binding?.apply {
                    // LOADING leaves the swipe indicator untouched. DONE and ERROR both stop it,
                    // and only ERROR shows the retry view.
                    when (request) {
                        ExploreStatus.LOADING -> {
                            exploreProgress.isVisible = true
                            retryExplorer.isVisible = false
                        }

                        ExploreStatus.DONE -> {
                            exploreRefresh.isRefreshing = false
                            exploreProgress.isVisible = false
                            retryExplorer.isVisible = false
                        }

                        ExploreStatus.ERROR -> {
                            exploreRefresh.isRefreshing = false
                            exploreProgress.isVisible = false
                            retryExplorer.isVisible = true
                        }

                        null -> Unit
                    }
                }
            }
            // A null message returns early, so the previous error text stays shown.
            exploreViewModel.errorExplore.observe(viewLifecycleOwner) { message ->
                _binding?.explorerErrorMsg?.text = message ?: return@observe
            }
            exploreRefresh.setOnRefreshListener {
                // The indicator stays on until the status observer sees DONE or ERROR.
                _binding?.exploreRefresh?.isRefreshing = true
                exploreViewModel.fetchExplorer()
            }
            retryExplorerButton.setOnClickListener {
                // Retry runs the same fetch as pull-to-refresh, but does not turn on the swipe
                // indicator.
                exploreViewModel.fetchExplorer()
            }
        }
    }
}
