/*
 * Shows the playing queue in a bottom sheet, listing PlayingQueue's items through
 * PlayingQueueAdapter and scrolling to the current item. Buttons shuffle the items after the
 * current one, reverse the whole list and cycle the repeat mode, while ItemTouchHelper handles
 * touch gestures on rows. Each edit rewrites PlayingQueue.queue in place and then redraws every
 * row. Header titles and the list's minimum height come from the activity-scoped QueueViewModel,
 * and dismissing posts an empty result under "queue_sheet_request_key".
 */
package tm.jan.beletvideo.ui.sheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.QueueBottomSheetBinding
import tm.jan.beletvideo.ui.adapters.PlayingQueueAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.viewModel.QueueViewModel

@AndroidEntryPoint
class PlayingQueueSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so updateRepeatButton, which uses !!, may
     * only run while the view exists.
     */
    private var _binding: QueueBottomSheetBinding? = null
    private val queueViewModel: QueueViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.Default_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // While child fragments are on the back stack, Back is consumed on both key down and key
        // up, but only key up pops, so one press pops one entry. Otherwise false lets the dialog
        // handle Back itself.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KEYCODE_BACK && childFragmentManager.backStackEntryCount > 0) {
                if (event.action == KeyEvent.ACTION_UP) childFragmentManager.popBackStack()
                true
            } else
                false
        }
        // Clearing the dim flag leaves the screen behind the sheet undimmed.
        dialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QueueBottomSheetBinding.bind(layoutInflater.inflate(R.layout.queue_bottom_sheet, null, false))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult("queue_sheet_request_key", bundleOf())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the sheet empty if the binding is already gone.
        val binding = _binding ?: return
        val layoutManager = LinearLayoutManager(context)
        binding.optionsRecycler.layoutManager = layoutManager
        val adapter = PlayingQueueAdapter()
        binding.optionsRecycler.adapter = adapter
        // An index of -1 means no item is current, so no scroll happens.
        val index = PlayingQueue.currentIndex()
        if (index != -1) {
            binding.optionsRecycler.scrollToPosition(index)
        }
        queueViewModel.queueInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                with(binding.firstTitle) {
                    it.firstTitle?.let { text = it }
                    // A downloaded queue shows the downloads label even when firstTitle is set.
                    if (it.isDownloaded == true) text = getString(R.string.downloads)
                    val fId = it.playlistId
                    if (fId != null) {
                        // The second title is shown only for playlists and is never hidden again
                        // here.
                        with(binding.secondTitle) {
                            visibility = View.VISIBLE
                            text = if (it.isPrivate == true) getString(R.string.pr_playlist) else it.channelName
                        }
                    }
                    val secondTitleVisibilityPlus = if (binding.secondTitle.isVisible) 14f else 0f
                    val staticHeight = (140f + secondTitleVisibilityPlus).dpToPx()
                    // Header space is 140dp, or 154dp with the second title. With minHeight set,
                    // the list gets minHeight minus that space in pixels; without it, 480dp.
                    val dynamicHeight = queueViewModel.minHeight?.let { min -> min - staticHeight } ?: 480f.dpToPx()
                    binding.optionsRecycler.minimumHeight = dynamicHeight
                }
            }
        }
        binding.optionsRecycler.addOnScrollListener(
            PlayingQueueSheetOnViewCreatedClosure2(layoutManager, binding)
        )
        with(binding) {
            shuffle.setOnClickListener {
                val restOfQueue = PlayingQueue.queue.toList().toMutableList()
                val currentPlayingIndex = PlayingQueue.currentIndex()
                val toShuffle = mutableListOf<Content>()
                // Queue [A,B,C,D] with current index 1 keeps [A,B] and shuffles [C,D] onto the
                // end. An index of -1 shuffles every item.
                restOfQueue.onEachIndexed { index, content ->
                    if (index > currentPlayingIndex) {
                        toShuffle.add(content)
                    }
                }
                restOfQueue.removeAll(toShuffle)
                val shuffled = toShuffle.toMutableList()
                shuffled.shuffle()
                restOfQueue.addAll(shuffled)
                PlayingQueue.queue.clear()
                PlayingQueue.queue.addAll(restOfQueue)
                adapter.notifyDataSetChanged()
            }
            reverse.setOnClickListener {
                // Reverses played items too, so the current item moves to the mirrored position.
                val reversed = PlayingQueue.queue.toList().reversed()
                PlayingQueue.queue.clear()
                PlayingQueue.queue.addAll(reversed)
                adapter.notifyDataSetChanged()
            }
            repeat.setOnClickListener {
                // Cycles 0 to 1 to 2 and back to 0; any other value resets to 0.
                PlayingQueue.repeatMode = when (PlayingQueue.repeatMode) {
                    0 -> 1
                    1 -> 2
                    else -> 0
                }
                updateRepeatButton()
            }
            // Syncs the button with the mode in effect when the sheet opens.
            updateRepeatButton()
            closeQueueList.setOnClickListener {
                dialog?.dismiss()
            }
        }
        ItemTouchHelper(PlayingQueueSheetOnViewCreatedCallbackClosure(adapter)).apply {
            attachToRecyclerView(binding.optionsRecycler)
        }
    }

    /**
     * Mode 0 dims the button to half opacity; mode 1 shows the repeat-one icon and every other
     * mode the plain repeat icon.
     */
    fun updateRepeatButton() {
        with(_binding!!.repeat) {
            alpha = when (PlayingQueue.repeatMode) {
                0 -> 0.5f
                else -> 1f
            }
            setImageResource(
                when (PlayingQueue.repeatMode) {
                    1 -> R.drawable.ic_repeat_one
                    else -> R.drawable.ic_repeat
                }
            )
        }
    }
}
