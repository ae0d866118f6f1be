/*
 * Copies a liked state to both the inline and the fullscreen like controls, and skips any view
 * whose binding is null.
 */
package tm.jan.beletvideo.ui.fragments

import kotlin.jvm.functions.Function1

class PlayerFragmentExternalSyntheticLambda49(private val element: PlayerFragment): Function1<Boolean, Unit> {

    override fun invoke(isLiked: Boolean) {
        element._binding?.relPlayerLikeButton?.isChecked = isLiked
        element._binding?.player?.binding?.fullscreenLike?.isChecked = isLiked
    }
}
