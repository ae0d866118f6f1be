/*
 * Click handler that asks the playlist fragment to play its playlist, passing false.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

class PlayPlaylistClickListener(private val fragment: PlaylistFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.playPlaylist(false)
    }
}
