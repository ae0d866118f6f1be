/*
 * Shares the current video through Utils.shareBelet using its youtube id and title. It returns
 * silently if the fragment's video is not yet initialized or the video has no youtube id.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.stateModel.ShareData
import tm.jan.beletvideo.ui.util.Utils

class PlayerFragmentShareClickListener(
    private val fragment: PlayerFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing to share until the video has been loaded
        val video = try {
            fragment.video
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        Utils.shareBelet(
            fragment.requireContext(),
            video.youtubeId ?: return,
            ShareObjectType.VIDEO,
            ShareData(currentVideo = video.title)
        )
    }
}
