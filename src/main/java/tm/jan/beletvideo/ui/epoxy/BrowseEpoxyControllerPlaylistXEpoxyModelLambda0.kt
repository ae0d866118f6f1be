/*
 * Handles a click on a playlist carousel item by opening its playlist through NavigationHelper,
 * with the binding root's context, the youtubeId as a string, and false.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View
import tm.jan.beletvideo.databinding.PlaylistsCarouselXBinding
import tm.jan.beletvideo.ui.util.NavigationHelper

class BrowseEpoxyControllerPlaylistXEpoxyModelLambda0(
    private val binding: PlaylistsCarouselXBinding,
    private val model: BrowseEpoxyController.PlaylistXEpoxyModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        NavigationHelper.navigatePlaylist(binding.root.context, model.item.youtubeId.toString(), false)
    }
}
