/*
 * Tints the playlist info header with a top-to-bottom gradient, running from a colour derived from
 * the playlist thumbnail down to transparent.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import tm.jan.beletvideo.api.model.PlaylistInfo
import tm.jan.beletvideo.databinding.FragmentPlaylistBinding
import tm.jan.beletvideo.ui.util.ImageHelper

suspend fun PlaylistFragment.applyThumbnailBackground(response: PlaylistInfo, binding: FragmentPlaylistBinding) {
    // create bg color
    val bgColor = ImageHelper.generateColor(requireContext(), response.thumbnail.orEmpty(), 0.5f)
    // check if color was generated
    if (bgColor != null) {
        // create bg gradient
        val gradientDrawable =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(bgColor, Color.TRANSPARENT)
            )
        // apply bg gradient
        binding.infoPlaylistVideos.background = gradientDrawable
    }
}
