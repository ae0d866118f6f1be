/*
 * Extends media3's DefaultTimeBar with helpers that enable or disable seeking for the player's
 * states and choose the colour of the played part.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTimeBar

@UnstableApi
class YouTubeTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultTimeBar(context, attrs) {

    /**
     * Seeking is enabled only when none of the mini player, lock or ad states holds. The scrubber
     * handle is shown or hidden to match.
     */
    fun disableScrubbing(isMiniPlayer: Boolean, isLocked: Boolean, isPlayingAd: Boolean) {
        isEnabled = !(isMiniPlayer || isLocked || isPlayingAd)
        if (isEnabled) showScrubber() else hideScrubber()
    }

    /**
     * Sets the enabled state directly and leaves the scrubber's visibility as it is.
     */
    fun lockScrubbing(enabled: Boolean) {
        isEnabled = enabled
    }

    fun hideScrubber() = hideScrubber(false)

    // Ads play with a yellow bar; the red bar only while the controller shows.
    fun setPlayedColor(isPlayingAd: Boolean, isControllerVisible: Boolean) {
        setPlayedColor(
            when {
                isPlayingAd -> Color.YELLOW
                isControllerVisible -> Color.RED
                else -> Color.WHITE
            }
        )
    }
}
