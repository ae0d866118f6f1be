/*
 * Callback that passes a Content item's youtubeId, source and title to the fragment's
 * playNextVideo.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.api.model.Content

class PlayerFragmentPlayVideoLambda0Closure(private val fragment: PlayerFragment) : (Content) -> Unit {
    override fun invoke(content: Content) =
        fragment.playNextVideo(content.youtubeId, content.source, content.title)
}
