/*
 * Plays the previous queue entry through playNextOffline, passing prev's id and the hls value of
 * the item one index before the current one.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.ui.util.PlayingQueue

class PrevEpisodeClickListener(private val fragment: PlayerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // getOrNull avoids a throw: a current index of 0 looks up -1 and gives null hls.
        fragment.playNextOffline(PlayingQueue.prev?.youtubeId, PlayingQueue.queue.getOrNull(PlayingQueue.currentIndex() - 1)?.hls)
    }
}
