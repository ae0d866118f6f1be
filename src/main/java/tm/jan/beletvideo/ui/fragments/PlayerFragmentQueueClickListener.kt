/*
 * Opens the playing queue sheet from the fragment and hides the queue button. Each click first
 * registers a result listener for "queue_sheet_request_key". It then shows a new sheet only when
 * none is attached under the sheet's class name.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.ui.sheets.PlayingQueueSheet

class PlayerFragmentQueueClickListener(
    private val fragment: PlayerFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            childFragmentManager.setFragmentResultListener(
                "queue_sheet_request_key",
                fragment,
                PlayerFragmentQueueResultListener(fragment)
            )
            val playingQueueSheet =
                childFragmentManager.findFragmentByTag(PlayingQueueSheet::class.java.name)
            if (playingQueueSheet == null) {
                // The sheet's minimum height is the root height minus the player height, the space
                // below the player.
                queueViewModel.minHeight = binding.root.height - binding.player.height
                PlayingQueueSheet().show(childFragmentManager, PlayingQueueSheet::class.java.name)
            }
            binding.fabQueue.root.visibility = View.GONE
        }
    }
}
