/*
 * Opens the fullscreen queue sheet, but only when a video is set and the fragment is added. It
 * hides the player controls and passes the subscription state, auto-queue flag and subscriber
 * count to the sheet as a SubStatus argument.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import tm.jan.beletvideo.ui.sheets.FullscreenQueueSheet
import tm.jan.beletvideo.ui.stateModel.SubStatus

class PlayerFragmentExternalSyntheticLambda46(private val element: PlayerFragment, private val duration: Long?): View.OnClickListener {

    override fun onClick(view: View?) {
        val f = element
        if (f.video != null) {
            if (f.isAdded) {
                f._binding?.player?.hideController()
                val subStatus = SubStatus(f.video!!.isSubscribed, f.isAutoQueue, f.video!!.channelSubscribersCount)
                // The listener is registered before the sheet is shown, so results under this key
                // reach it, along with the duration given to this listener.
                f.childFragmentManager.setFragmentResultListener(
                    "fullscreen_sheet_request_key", f,
                    PlayerFragmentSubscribeResultListener(f, duration)
                )
                if (f.childFragmentManager.findFragmentByTag(FullscreenQueueSheet::class.java.name) == null)
                    FullscreenQueueSheet().apply {
                        arguments = bundleOf("subStatus" to subStatus)
                    }.show(f.childFragmentManager, FullscreenQueueSheet::class.java.name)
            }
        }
    }
}
