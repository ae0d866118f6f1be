/*
 * Records a subscription change on the fragment's video, and does nothing if that property is not
 * set yet.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentSubscribedCallback(
    private val fragment: PlayerFragment,
) : (Boolean) -> Unit {

    override fun invoke(subscribe: Boolean) {
        // the video may not be loaded yet
        val video = try {
            fragment.video
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        video?.subscribed = subscribe
    }
}
