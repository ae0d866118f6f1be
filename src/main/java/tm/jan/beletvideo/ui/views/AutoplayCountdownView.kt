/*
 * Runs the end-of-video autoplay card. startCountdown fills the card from PlayingQueue.nextVideo,
 * and a Runnable posted on the view ticks once a second until the count reaches zero. At zero the
 * card hides and runs the stored callback. Cancel only hides the card, while play next hides it
 * and runs the callback at once. Hiding removes any pending tick and then calls the listener set
 * by setHideSelfListener, which decides how the card leaves the screen.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.AutoplayCountdownBinding
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PlayingQueue

/** Shown at a video's end with autoplay on: the queue's next video and a countdown to it; cancel stops it. */
class AutoplayCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = AutoplayCountdownBinding.bind(LayoutInflater.from(context).inflate(R.layout.autoplay_countdown, this, true))
    private var hideSelf: () -> Unit = {}
    private var onEnd: () -> Unit = {}
    private var remaining = 0
    private val tick = Runnable { countDown() }

    init {
        binding.cancel.setOnClickListener { hide() }
        binding.playNext.setOnClickListener { hide(); onEnd() }
    }

    fun setHideSelfListener(listener: () -> Unit) {
        hideSelf = listener
    }

    /** Shows the next video of the queue and runs [onEnd] after [COUNTDOWN_SECONDS] seconds. */
    fun startCountdown(onEnd: () -> Unit) {
        // With no next video, nothing is shown, no countdown starts, and the previous onEnd is
        // kept.
        val next = PlayingQueue.nextVideo ?: return
        this.onEnd = onEnd
        binding.videoTitle.text = next.title
        binding.channelName.text = next.channelName
        binding.thumbnailDuration.text = Localization.getDurationString(next.duration ?: 0L)
        ImageHelper.loadImage(next.thumbnail, binding.thumbnail)
        isVisible = true
        remaining = COUNTDOWN_SECONDS
        countDown()
    }

    private fun countDown() {
        if (remaining == 0) {
            hide()
            onEnd()
            return
        }
        // The post-decrement shows 5 first and then 4 down to 1. The sixth call comes a second
        // after "1", sees 0 and ends the countdown, so the wait is five seconds.
        binding.currentState.text = context.getString(R.string.playing_next, remaining--)
        postDelayed(tick, 1000)
    }

    private fun hide() {
        // Removing the tick first stops a pending countDown from firing onEnd after a cancel.
        removeCallbacks(tick)
        hideSelf()
    }

    companion object {
        const val COUNTDOWN_SECONDS = 5
    }
}
