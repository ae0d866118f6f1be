/*
 * Shows a sheet over the fullscreen player with a horizontal strip of either the playing queue or
 * recommended videos, plus the current stream's channel, title and subscribe button. onCreate
 * reads the "subStatus" argument, and onViewCreated uses it to pick the list mode and the
 * subscription figures. onCreateDialog makes the window edge to edge with system bars hidden,
 * passes outside touches to the activity, and sends Back to child fragments first. How wide the
 * sheet expands, and whether it is dismissed, follows the shared PlayerViewModel's
 * fullscreenSheetExpand value.
 */
package tm.jan.beletvideo.ui.sheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import tm.jan.beletvideo.ui.fragments.PlayerLikeCountOrSheetResult
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FullscreenQueueSheetBinding
import tm.jan.beletvideo.ui.adapters.FullscreenQueueAdapter
import tm.jan.beletvideo.ui.adapters.RecommendAdapter
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.extensions.toggleSystemBars
import tm.jan.beletvideo.ui.stateModel.SubStatus
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class FullscreenQueueSheet : ExpandedBottomSheet() {

    /**
     * Scoped to the activity, so the player screen and this sheet share the same expand state.
     */
    private val viewModel by activityViewModels<PlayerViewModel>()
    /**
     * Stays null when no "subStatus" argument is given; the sheet then shows the queue and passes
     * null subscription values on.
     */
    private var subStatus: SubStatus? = null

    private var _binding: FullscreenQueueSheetBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FullscreenQueueSheetBinding.bind(
            layoutInflater.inflate(
                R.layout.fullscreen_queue_sheet, null, false
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the sheet from holding the destroyed view hierarchy.
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The touch is moved by the view's position before going to the activity, so the
            // player beneath gets it in its own coordinates.
            val touchOutside = dialog.findViewById<View>(R.id.touch_outside)
            // handle touch outside of the dialog
            touchOutside?.setOnTouchListener { v, event ->
                event.setLocation(event.rawX - v.x, event.rawY - v.y)
                activity?.dispatchTouchEvent(event)
                v.performClick()
                // Returning false leaves the touch unconsumed.
                false
            }

        }

        dialog.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Returns true on both key down and key up so the dialog is not dismissed, but
                    // pops only on ACTION_UP. With an empty back stack it returns false, and the
                    // dialog's default Back handling runs.
                    if (childFragmentManager.backStackEntryCount > 0) {
                        if (event.action == KeyEvent.ACTION_UP) childFragmentManager.popBackStack()
                        true
                    } else false
                }

                else -> false
            }
        }

        val window = dialog.window
        if (window != null) {
            WindowCompat.getInsetsController(window, window.decorView)
                .apply {
                    // FLAG_LAYOUT_NO_LIMITS lets the window extend under the hidden system bars.
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                    toggleSystemBars(window, WindowInsetsCompat.Type.systemBars(), false)
                }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            subStatus = BundleCompat.getParcelable(it, "subStatus", SubStatus::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // True only when subStatus exists and its isRelated is true.
        val isRelated = subStatus?.isRelated == true
        binding.fullscreenRecycler.apply {
            layoutManager = linearLayoutManager
            adapter = if (isRelated) RecommendAdapter() else FullscreenQueueAdapter()
            // -1 means there is no current item. The list jumps to the playing item only in queue
            // mode.
            val playingQueue = PlayingQueue.currentIndex()
            if (playingQueue != -1 && !isRelated) {
                scrollToPosition(playingQueue)
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // No paging when scrolling left, while a fetch is already running, or in
                    // related mode.
                    if (dx < 0 || PlayingQueue.isFetchingMore || isRelated) return
                    val visibleItemCount = recyclerView.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    Timber.tag("Pager").i("T: $totalItemCount V: $visibleItemCount F: $firstVisibleItemPosition")
                    // Fetches when the first visible item is within four of the last full screen.
                    // Example: total 20, visible 5, first 11 gives 15 <= 15, so it fetches. The >=
                    // 0 check excludes NO_POSITION when nothing is laid out.
                    if (totalItemCount - visibleItemCount <= firstVisibleItemPosition + 4 && firstVisibleItemPosition >= 0) {
                        PlayingQueue.fetchMorePlayingQueue(binding.fullscreenRecycler.adapter)
                    }
                }
            })
        }

        val playingStream = PlayingQueue.currentStream
        if (playingStream != null) {
            val channelIsSubscribed = subStatus?.isSubscribed
            var subCount = subStatus?.subscribersCount

            // A subscribed channel reporting 0 is shown as 1. A null count stays null.
            subCount = if (channelIsSubscribed == true && subCount == 0L) {
                1L
            } else subCount

            // The image view may be absent from this layout variant. The placeholder covers
            // loading, a null URL and errors.
            binding.fullscreenChannelImage?.let { imageView ->
                val request = ImageRequest.Builder(imageView.context)
                    .data(playingStream.channelAvatarUrl)
                    .target(imageView)
                    .crossfade(true)
                    .allowHardware(imageView.isHardwareAccelerated)
                    .placeholder(R.drawable.placeholder_image)
                    .fallback(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image)
                    .build()
                ImageHelper.imageLoader.enqueue(request)
            }

            // The close button does not dismiss the sheet; it returns it to normal, not full,
            // width.
            binding.fullscreenClose.setOnClickListener {
                viewModel.setFullSheetExpand(true)
            }

            binding.fullscreenChannelName.text = playingStream.channelName
            binding.fullscreenChannelSubCount.text =
                Localization.shortSubscriberCount(
                    binding.root.context,
                    subCount
                )

            binding.videoTitle.text = playingStream.title


            binding.fullscreenSubscribe.setupSubscription(
                activity = requireActivity(),
                channelId = playingStream.channelYoutubeId,
                countView = binding.fullscreenChannelSubCount,
                count = subCount,
                subscribed = channelIsSubscribed,
                addedToSheet = true,
            ) {
                // Forwards the subscription callback's value, then resets the sheet to normal
                // width.
                PlayerLikeCountOrSheetResult(this, 1)(it)
                viewModel.setFullSheetExpand(true)
            }
        }


        // Set before observing, so the first observed value is true and the sheet opens at normal
        // width, whatever value was left over.
        viewModel.setFullSheetExpand(true)
        viewModel.fullscreenSheetExpand.observe(viewLifecycleOwner) {
            // true expands normally, false expands to full width, and null dismisses the sheet.
            when (it) {
                true -> expand(this)
                false -> expand(this, fullWidth = true)

                else -> dismiss()
            }
        }
    }
}
