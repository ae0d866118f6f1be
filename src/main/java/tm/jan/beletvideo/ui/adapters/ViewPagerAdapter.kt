/*
 * Creates the fragment for each tab on demand and gives every tab the same channel id argument.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tm.jan.beletvideo.ui.fragments.ChannelDescFragment
import tm.jan.beletvideo.ui.fragments.ChannelPlaylistsFragment
import tm.jan.beletvideo.ui.fragments.ChannelVideosFragment

/** The channel screen's tabs: videos, playlists, about. */
class ViewPagerAdapter(fragment: Fragment, private val channelId: String?) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3

    /**
     * Any position other than 0 or 1 yields the about tab. The id is put under "channelId" even
     * when it is null.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ChannelVideosFragment()
        1 -> ChannelPlaylistsFragment()
        else -> ChannelDescFragment()
    }.apply { arguments = bundleOf("channelId" to channelId) }
}
