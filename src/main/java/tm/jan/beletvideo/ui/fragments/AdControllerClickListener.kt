/*
 * Toggles the ad controller overlay on tap. If it is shown, it is reset through the fragment. If
 * it is hidden, the ad UI is dimmed, the learn-more button is hidden and the controller is shown
 * until an AdControllerHideRunnable runs 3000 ms later.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import androidx.core.os.HandlerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import timber.log.Timber

import tm.jan.beletvideo.R

class AdControllerClickListener(private val fragment: PlayerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Taps do nothing once the binding is gone or in mini player mode.
        if (fragment._binding == null)
            return
        if (fragment.isMiniPlayer)
            return
        if (fragment._binding!!.adController.root.visibility == View.VISIBLE) {
            fragment.handler.removeCallbacksAndMessages("hideAdController")
            fragment.resetAdController()
        }
        else {
            fragment._binding!!.customAdUi.setBackgroundResource(R.color.yt_black_pure_opacity60)
            fragment._binding!!.learnMoreButton.isGone = true
            fragment._binding!!.adController.root.isVisible = true
            // Dropping earlier callbacks under the same token leaves only one pending hide.
            fragment.handler.removeCallbacksAndMessages("hideAdController")
            HandlerCompat.postDelayed(fragment.handler, AdControllerHideRunnable(fragment), "hideAdController", 3000L)
        }
        Timber.tag("AD_LOADING").i("Custom click")
    }
}
