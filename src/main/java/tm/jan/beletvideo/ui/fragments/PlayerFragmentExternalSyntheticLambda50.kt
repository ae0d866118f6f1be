/*
 * Copies a disliked state to both the inline and the fullscreen dislike controls, and skips any
 * view whose binding is null.
 */
package tm.jan.beletvideo.ui.fragments

import kotlin.jvm.functions.Function1

class PlayerFragmentExternalSyntheticLambda50(private val element: PlayerFragment): Function1<Boolean, Unit> {

    override fun invoke(isDisliked: Boolean) {
        element._binding?.relPlayerDislikeButton?.isChecked = isDisliked
        element._binding?.player?.binding?.fullscreenDislike?.isChecked = isDisliked
    }
}
