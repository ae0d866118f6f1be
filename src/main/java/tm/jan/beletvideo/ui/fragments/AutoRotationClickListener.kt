/*
 * A tap shows a toast when auto fullscreen is on and the player is fullscreen; otherwise it
 * becomes a back press on the main activity, if one is attached.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.ui.extensions.toastFromMainThread

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.PlayerHelper

class AutoRotationClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PlayerHelper.autoFullscreenEnabled && fragment.viewModel.isFullscreen.value == true)
            fragment.requireContext().toastFromMainThread(R.string.auto_rotation)
        else if (fragment.activity != null)
            fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
    }
}
