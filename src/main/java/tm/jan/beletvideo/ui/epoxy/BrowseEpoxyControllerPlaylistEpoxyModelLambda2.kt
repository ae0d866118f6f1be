/*
 * Handles a long press on a playlist row by passing the item's id, and its title or an empty
 * string, to setPlaylistOptions.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View

class BrowseEpoxyControllerPlaylistEpoxyModelLambda2(
    private val model: BrowseEpoxyController.PlaylistEpoxyModel
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val item = model.item
        model.setPlaylistOptions(item.youtubeId.toString(), item.title ?: "")
        return true
    }
}
