/*
 * Two callbacks: one pushes a nullable download progress into the player's pie drawable, and the
 * other steps back through web view history before closing the task.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.activity.OnBackPressedCallback
import tm.jan.beletvideo.ui.activities.WebViewActivity
import kotlin.math.roundToInt

class PlayerFragmentDownloadPercentageChanged(
    private val fragment: PlayerFragment
) : Function1<Float?, Unit> {
    override fun invoke(progress: Float?) {
        progress?.let { float ->
            fragment.pieProgressDrawable?.setLevel(float.roundToInt())
            fragment._binding?.progressDrawable?.invalidate()
        }
    }
}

class WebViewActivityBackHandler(
    private val activity: WebViewActivity
) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        if (activity.binding.webView.canGoBack()) {
            activity.binding.webView.goBack()
        } else {
            activity.finishAndRemoveTask()
        }
    }
}
