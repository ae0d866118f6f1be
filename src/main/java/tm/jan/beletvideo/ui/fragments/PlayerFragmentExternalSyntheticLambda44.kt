/*
 * Click listener whose action depends on type: type 0 tells the player fragment to play the next
 * video as a user click, and any other type opens the video of a VideoXEpoxyModel, passing on its
 * list title and video list.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.util.NavigationHelper

class PlayerFragmentExternalSyntheticLambda44(private val element: Any, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val f = element as PlayerFragment
                f.playNextVideo(isUserClickNext = true)
            }
            else -> {
                val e = element as BrowseEpoxyController.VideoXEpoxyModel
                NavigationHelper.navigateVideo(
                    e.activity, videoId = e.item.youtubeId, source = e.item.source,
                    viewsCount = e.item.viewsCount, title = e.item.title, listTitle = e.listTitle,
                    videoList = e.videoList
                )
            }
        }
    }
}
