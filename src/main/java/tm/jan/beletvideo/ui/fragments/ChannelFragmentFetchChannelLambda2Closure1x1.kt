/*
 * Opens the channel banner in the zoomable image activity when clicked, passing its URL as the
 * "bitmapUrl" extra.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.view.View
import tm.jan.beletvideo.api.model.ChannelInfo
import tm.jan.beletvideo.ui.activities.ZoomableImageActivity

class ChannelFragmentFetchChannelLambda2Closure1x1(
    private val fragment: ChannelFragment,
    private val info: ChannelInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val bannerUrl = info.bannerUrl
        // With no banner URL the click does nothing, so no viewer opens without an image.
        if (bannerUrl != null) {
            val intent = Intent(context, ZoomableImageActivity::class.java)
            intent.putExtra("bitmapUrl", bannerUrl)
            context.startActivity(intent)
        }
    }

}
