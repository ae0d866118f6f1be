package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.media3.ui.PlayerView
import tm.jan.beletvideo.databinding.ExoPlayerControlViewBinding

class CustomExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs) {
    // The controller layout's views (like/dislike in fullscreen, captions, autoplay).
    val binding: ExoPlayerControlViewBinding? by lazy {
        findViewById<View>(androidx.media3.ui.R.id.exo_controller)?.let {
            runCatching { ExoPlayerControlViewBinding.bind(it) }.getOrNull()
        }
    }

    /** The gesture view laid over the player (PlayerFragment hands it on); the lock turns it off. */
    lateinit var playerGestureController: PlayerGestureControlsView
    val isGestureInitialized get() = ::playerGestureController.isInitialized

    /** Shows the controls and keeps them until they are hidden. */
    fun showControllerPermanently() {
        controllerShowTimeoutMs = 0
        showController()
    }
}
