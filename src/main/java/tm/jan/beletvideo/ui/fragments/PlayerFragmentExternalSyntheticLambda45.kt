/*
 * Stores a new subscription state on the fragment's current video, and does nothing while video is
 * null.
 */
package tm.jan.beletvideo.ui.fragments

import kotlin.jvm.functions.Function1

class PlayerFragmentExternalSyntheticLambda45(private val element: PlayerFragment): Function1<Boolean, Unit> {

    override fun invoke(isSubscribed: Boolean) {
        element.video?.isSubscribed = isSubscribed
    }
}
