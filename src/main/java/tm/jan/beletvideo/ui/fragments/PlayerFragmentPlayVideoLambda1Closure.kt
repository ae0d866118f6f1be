/*
 * Callback that plays the chosen Content item, then asks the view model to set the full sheet's
 * expansion to null.
 */
package tm.jan.beletvideo.ui.fragments

import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.api.model.Content

class PlayerFragmentPlayVideoLambda1Closure(private val fragment: PlayerFragment, private val scope: CoroutineScope) : (Content) -> Unit {
    override fun invoke(content: Content) {
        fragment.playNextVideo(content.youtubeId, content.source, content.title)
        // Any exception from that call is caught and dropped, so it never reaches the caller.
        kotlin.runCatching {
            fragment.viewModel.setFullSheetExpand(null)
        }
    }
}
