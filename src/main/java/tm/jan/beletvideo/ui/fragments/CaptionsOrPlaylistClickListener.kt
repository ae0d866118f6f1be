/*
 * Dispatches a click by classId. With 0, target is cast to the player fragment and its captions
 * are toggled. With any other value, target is cast to a playlist epoxy model and its playlist
 * options are opened. A target that does not match classId throws on the cast.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import com.google.android.material.snackbar.Snackbar

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.util.PlayerHelper

// classId = CAPTIONS - 0, PLAYLIST - 1

class CaptionsOrPlaylistClickListener(
    private val target: Any,
    private val classId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                target as PlayerFragment
                // If the player has no caption tracks, a short snackbar reports it and the caption
                // state stays unchanged.
                if (!PlayerHelper.hasCaptions(target.exoPlayer)) {
                    Snackbar.make(target._binding!!.rootView, R.string.captions_none, Snackbar.LENGTH_SHORT).show()
                } else {
                    // Passing the negation of the shared enabled flag makes each click flip
                    // captions.
                    target.toggleCaptions(!PlayerHelper.captionEnabled)
                }
            }
            else -> {
                target as BrowseEpoxyController.PlaylistXEpoxyModel
                val item = target.item
                // A null title is replaced by an empty string.
                target.setPlaylistOptions(item.youtubeId.toString(), item.title ?: "")
            }
        }
    }
}
