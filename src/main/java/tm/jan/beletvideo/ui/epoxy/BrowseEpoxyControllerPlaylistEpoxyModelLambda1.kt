/*
 * Handles a click on a playlist row by opening the item's playlist through NavigationHelper, with
 * the binding root's context, the youtubeId as a string, and false.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View
import tm.jan.beletvideo.databinding.PlaylistsRowYBinding
import tm.jan.beletvideo.ui.util.NavigationHelper

class BrowseEpoxyControllerPlaylistEpoxyModelLambda1(
    private val binding: PlaylistsRowYBinding,
    private val model: BrowseEpoxyController.PlaylistEpoxyModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        NavigationHelper.navigatePlaylist(binding.root.context, model.item.youtubeId.toString(), false)
    }
}
