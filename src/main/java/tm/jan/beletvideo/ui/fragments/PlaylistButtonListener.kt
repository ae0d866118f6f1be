/*
 * Click handler that opens a PlaylistSheet for the player's current video, skipping the click when
 * no video is set or a sheet is already showing.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.ui.sheets.PlaylistSheet

class PlaylistButtonListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.videoId?.let { video ->
            if (fragment.childFragmentManager.findFragmentByTag(PlaylistSheet::class.java.name) == null) {
                PlaylistSheet(video).show(fragment.childFragmentManager, PlaylistSheet::class.java.name)
            }
        }
    }
}
