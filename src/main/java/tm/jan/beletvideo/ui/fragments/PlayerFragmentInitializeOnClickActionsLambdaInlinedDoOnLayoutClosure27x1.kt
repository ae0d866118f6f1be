/*
 * One-shot layout listener that, after the player view is laid out, reserves a strip along its top
 * edge from system gestures.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.Rect
import android.os.Build
import android.view.View
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.views.CustomExoPlayerView

class PlayerFragmentInitializeOnClickActionsLambdaInlinedDoOnLayoutClosure27x1(
    private val playerView: CustomExoPlayerView
) :
    View.OnLayoutChangeListener {
    /**
     * Unregistering first makes this run only for the first layout change.
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Remove the listener and configure gesture exclusion rect.
        view.removeOnLayoutChangeListener(this)
        val exclusionRects: MutableList<Rect> = ArrayList()
        // The rect spans the player's full width from the top; its height is the rect_gesture
        // integer taken as dp and converted to pixels.
        exclusionRects.add(
            Rect(
                0,
                0,
                playerView.width,
                playerView.resources.getInteger(R.integer.rect_gesture).toFloat().dpToPx()
            )
        )
        // systemGestureExclusionRects exists only from API 29, so older devices get no exclusion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Added in API level 29.
            playerView.systemGestureExclusionRects = exclusionRects
        }
    }
}
