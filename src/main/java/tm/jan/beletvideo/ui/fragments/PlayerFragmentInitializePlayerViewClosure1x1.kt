/*
 * Takes a color from the current video's thumbnail and uses it to tint the player header. The
 * title area gets a vertical gradient from that color to transparent, and the queue card gets the
 * same color at alpha 230. Nothing changes if the thumbnail or the generated color is missing.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.databinding.FragmentPlayerBinding
import tm.jan.beletvideo.ui.util.ImageHelper

/** Generate a top-down gradient based on the video thumbnail, then add it to [binding]. */
class PlayerFragmentInitializePlayerViewClosure1x1(
    private val fragment: PlayerFragment,
    private val binding: FragmentPlayerBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null thumbnail returns at once and leaves the views untouched.
        val themeColor = ImageHelper.generateColor(
                fragment.requireContext(),
                fragment.video.thumbnail ?: return,
                0.2f
            )
        // A null color leaves both backgrounds as they were.
        if (themeColor != null) {
            val gd =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        themeColor,
                        Color.TRANSPARENT
                    )
                )
            binding.playerTitleLayout.background = gd
            // setAlphaComponent replaces only the alpha byte: 0xFF336699 becomes 0xE6336699, about
            // 90% opaque.
            ColorUtils.setAlphaComponent(
                themeColor,
                230
            ).apply(binding.fabQueue.rootView::setCardBackgroundColor)
        }
    }
}
