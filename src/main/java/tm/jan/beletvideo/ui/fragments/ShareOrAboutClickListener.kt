/*
 * Dispatches a click by classId. With 0, target is the player fragment and its current video is
 * shared with its title attached. With any other value, target is a ProfileActivity that starts
 * AboutActivity.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.view.View

import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.activities.AboutActivity
import tm.jan.beletvideo.ui.activities.ProfileActivity
import tm.jan.beletvideo.ui.stateModel.ShareData
import tm.jan.beletvideo.ui.util.Utils

// classId = SHARE - 0, ABOUT - 1

class ShareOrAboutClickListener(
    private val target: Any,
    private val classId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                target as PlayerFragment
                // Without a current video, the click does nothing.
                if (target.video != null) {
                    val data = ShareData(currentVideo = target.video.title)
                    // If the video has no youtubeId, the elvis return leaves onClick before
                    // sharing.
                    Utils.shareBelet(target.requireContext(), target.video.youtubeId ?: return, ShareObjectType.VIDEO, data)
                }
            }
            else -> {
                // A target that is not a ProfileActivity throws on this cast.
                target as ProfileActivity
                target.startActivity(Intent(target, AboutActivity::class.java))
            }
        }
    }
}
