/*
 * Shows the user's liked videos as a paged grid and lets them play or shuffle the list.
 * LikedViewModel's paging flow feeds a ContentsAdapter, which shows load-state header and footer
 * rows and can be reloaded by a retry button or pull-to-refresh. The activity-scoped
 * PlayerViewModel is shared with the player, so the grid can pad itself above the mini player. The
 * binding exists only between onCreateView and onDestroyView, so every view access must fall
 * inside that window.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tm.jan.beletvideo.databinding.FragmentLikedBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter
import tm.jan.beletvideo.ui.adapters.ContentsAdapter.Companion.ViewMode
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.LikedViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class LikedVideosFragment : Hilt_LikedVideosFragment() {

    internal var _binding: FragmentLikedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run outside that
     * window uses _binding directly.
     */
    private val binding get() = _binding!!
    private val viewModel: LikedViewModel by viewModels()
    private val playerViewModel : PlayerViewModel by activityViewModels()

    private lateinit var contentsAdapter: ContentsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLikedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it sits on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the last items clear of the mini player
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.playlistRecView.updatePadding(bottom = (if (isVisible) 64f else 0f).dpToPx())
        }

        val layoutManager = GridLayoutManager(
            requireContext(),
            Utils.getGridScale(requireContext())
        )
        binding.playlistRecView.layoutManager = layoutManager
        contentsAdapter = ContentsAdapter(requireActivity(), ViewMode.LIKED_VIDEO)
        // refresh reloads the list from its start, while the header and footer rows below only
        // retry the load that failed.
        binding.retryLikedButton.setOnClickListener { contentsAdapter.refresh() }
        binding.playlistRecView.adapter = contentsAdapter.withLoadStateHeaderAndFooter(
            header = ContentsLoadStateAdapter { contentsAdapter.retry() },
            footer = ContentsLoadStateAdapter { contentsAdapter.retry() }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer paging data arrives, so only
            // the latest data is shown.
            viewModel.liked.collectLatest(contentsAdapter::submitData)
        }

        viewLifecycleOwner.lifecycleScope.launch(block = LikedVideosFragmentBindListClosure3(contentsAdapter, binding, this@LikedVideosFragment))

        binding.playAll.setOnClickListener {
            playLiked(false)

        }

        binding.shuffle.setOnClickListener {
            playLiked(true)
        }

        binding.likedRefresh.setOnRefreshListener {
            if (::contentsAdapter.isInitialized) contentsAdapter.refresh()
            // Hides the spinner at once instead of waiting for the reload; the load-state rows
            // show progress instead.
            _binding?.likedRefresh?.isRefreshing = false

        }
    }

    /**
     * Starts playback from the first loaded item, passing shuffle through, and does nothing when
     * the adapter holds no items.
     */
    fun playLiked(shuffle: Boolean) {
        if (contentsAdapter.itemCount == 0) {
            return
        }
        val content = contentsAdapter.snapshot().items[0]
        NavigationHelper.navigateVideo(
            requireContext(),
            content.youtubeId,
            videoType = content.source,
            mediaTitle = content.title,
            viewsCount = content.viewsCount,
            clearPlayer = true,
            shuffle = shuffle,
        )
    }
}
