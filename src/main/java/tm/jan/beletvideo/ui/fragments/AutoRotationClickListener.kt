package tm.jan.beletvideo.ui.fragments

import android.view.View

import com.google.android.gms.internal.measurement.zzbe

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.PlayerHelper

class AutoRotationClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PlayerHelper.getAutoFullscreenEnabled() && fragment.viewModel.isFullscreen.value == true)
            zzbe.toastFromMainThread(fragment.requireContext(), R.string.auto_rotation)
        else if (fragment.activity != null)
            fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
    }
}
