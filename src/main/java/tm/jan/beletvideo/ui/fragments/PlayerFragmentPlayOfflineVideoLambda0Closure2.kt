/*
 * Callback that plays a Content item offline by passing its youtubeId and hls to playNextOffline.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.api.model.Content

class PlayerFragmentPlayOfflineVideoLambda0Closure2(private val fragment: PlayerFragment) : (Content) -> Unit {
    override fun invoke(content: Content) = fragment.playNextOffline(content.youtubeId, content.hls)
}
