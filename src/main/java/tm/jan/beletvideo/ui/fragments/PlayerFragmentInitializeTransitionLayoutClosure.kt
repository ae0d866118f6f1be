/*
 * Reacts to the player MotionLayout's transitions. While a transition moves, it copies the
 * progress onto the owner's main motion layout, hides the controller, collapses the description
 * sheet and records the start and end state IDs. When a transition finishes, those recorded IDs
 * pick the branch: reaching the end ID turns the mini player on, and returning to the start ID
 * restores the full player with its controls. Both callbacks return at once when the owner's
 * binding is null, so no view is touched after it is cleared.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.media3.ui.AspectRatioFrameLayout
import kotlin.math.abs
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.util.PlayerHelper

class PlayerFragmentInitializeTransitionLayoutClosure(private val owner: PlayerFragment) : TransitionAdapter() {
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        if (owner._binding == null) return
        // The main layout gets the magnitude of the progress, so a negative value never reaches
        // it.
        owner.mainMotionLayout.progress = abs(progress)
        owner.disableController()
        owner.descViewModel.setDescSheetExpand(false, false)
        // onTransitionCompleted compares currentId against these two stored IDs.
        owner.eId = endId
        owner.sId = startId
        // Zoom scaling is set only when the transition starts from the layout's start state.
        if (motionLayout != null && motionLayout.startState == startId) owner.binding.player.resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (owner._binding == null) return
        // The player may not have been created yet; treat that as "no ad playing"
        val ad = try {
            owner.exoPlayer.isPlayingAd
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        // An ID that matches neither stored value changes nothing.
        if (currentId == owner.eId) {
            owner.viewModel.isMiniPlayerVisible.value = true
            if (PlayerHelper.captionEnabled) owner.disableCaptionTrack(true)
            owner.disableController()
            if (owner.isPlayerError) owner.setErrorIcons(true)
            if (owner.isRestricted) owner.setRestriction(true)
            if (ad) {
                owner.resetAdController()
                owner.setAdUI(true)
            }
            owner.descViewModel.setDescSheetExpand(null, false)
            // Pins the main layout at its end so it matches the finished transition.
            owner.mainMotionLayout.progress = 1f
            (owner.activity as MainActivity).requestOrientationChange()
        } else if (currentId == owner.sId) {
            owner.viewModel.isMiniPlayerVisible.value = false
            if (PlayerHelper.captionEnabled) owner.disableCaptionTrack(false)
            // Controls come back only when no error or restriction overlay is showing; if paused
            // with no ad, they stay visible permanently.
            if (!owner.isPlayerError && !owner.isRestricted) {
                owner.binding.player.useController = true
                if (owner.isInPause && !ad) owner.binding.player.showControllerPermanently()
            }
            if (owner.isPlayerError) owner.setErrorIcons(false)
            if (owner.isRestricted) owner.setRestriction(false)
            if (ad) owner.setAdUI(false)
            owner.descViewModel.setDescSheetExpand(true, false)
            owner.mainMotionLayout.progress = 0f
            // Sensor rotation is used when auto fullscreen is on; otherwise the activity's saved
            // orientation preference is restored.
            if(PlayerHelper.autoFullscreenEnabled) owner.mainActivity.requestedOrientation =
                android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else owner.mainActivity.requestedOrientation = owner.mainActivity.screenOrientationPref
        }
    }
}
