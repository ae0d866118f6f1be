/*
 * Plays the next queued video through playNextOffline, with a null id, the next entry's hls value
 * and true.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.ui.util.PlayingQueue

class NextVideoClickListener(private val fragment: PlayerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // With no next video, the hls argument is null.
        fragment.playNextOffline(null, PlayingQueue.nextVideo?.hls, true)
    }
}
