/*
 * Handles a long press on a channel row by showing a ChannelOptionsBottomSheet with the item's id
 * and title as arguments. The sheet is shown only when no fragment with its class-name tag exists
 * yet, so repeated presses open one sheet.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View
import androidx.core.os.bundleOf
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet

class BrowseEpoxyControllerChannelEpoxyModelLambda1(private val model: BrowseEpoxyController.ChannelEpoxyModel) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val channelOptions = ChannelOptionsBottomSheet()
        channelOptions.arguments = bundleOf(
            "channelId" to model.item.youtubeId,
            "channelName" to model.item.title
        )
        val fm = model.activity.supportFragmentManager
        if (fm.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name) == null) {
            channelOptions.show(fm, ChannelOptionsBottomSheet::class.java.name)
        }
        return true
    }

}
