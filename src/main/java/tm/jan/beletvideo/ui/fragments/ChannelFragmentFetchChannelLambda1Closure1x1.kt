/*
 * Shows the channel options sheet on click, passing it the channel id, the name (which may be
 * null) and a flag marking it as opened inside a fragment.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet

class ChannelFragmentFetchChannelLambda1Closure1x1(
    private val fragment: ChannelFragment,
    private val channelId: String,
    private val channelName: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bottomSheetFragment = ChannelOptionsBottomSheet().apply {
            arguments = bundleOf("channelId" to this@ChannelFragmentFetchChannelLambda1Closure1x1.channelId, "channelName" to this@ChannelFragmentFetchChannelLambda1Closure1x1.channelName, "isInFragment" to true)
        }

        // Skips showing while a sheet with this tag is already attached, so fast repeated taps
        // open only one.
        if (fragment.childFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name) == null)
            bottomSheetFragment.show(fragment.childFragmentManager, ChannelOptionsBottomSheet::class.java.name)
    }

}
