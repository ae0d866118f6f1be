package tm.jan.beletvideo.ui.extensions

import androidx.fragment.app.FragmentActivity
import tm.jan.beletvideo.ui.util.NavigationHelper

/** Opens the channel screen for the channel of [channelUrl]. */
fun FragmentActivity.startChannelFragment(channelUrl: String) = NavigationHelper.navigateChannel(this, channelUrl)
