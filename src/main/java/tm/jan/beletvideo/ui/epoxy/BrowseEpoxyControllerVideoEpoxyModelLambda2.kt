/*
 * Handles a long press on a video row by passing the model's item to setVideoOptions and consuming
 * the press.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View

class BrowseEpoxyControllerVideoEpoxyModelLambda2(private val model: BrowseEpoxyController.VideoEpoxyModel) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        model.setVideoOptions((model.item))
        return true
    }
}
