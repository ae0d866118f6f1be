package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PlayingQueue

/** J7: a channel's "play all" fills the queue with its videos in order; next plays the second one. */
@RunWith(RobolectricTestRunner::class)
class PlayingQueueTest {
    @Test
    fun channelPlayAllFillsTheQueueAndNextPlaysTheSecond() {
        val channelId = "UCbvAydymStudio0000001"
        val main = AppStart.launch() as MainActivity
        NavigationHelper.navigateChannel(main, channelId)
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ChannelFragment })
        val channel = AppStart.shownFragment(main) as ChannelFragment
        assertTrue(AppStart.idleUntil(main) { channel.requireView().findViewById<View>(R.id.progress_channel).visibility == View.GONE })
        channel.requireView().findViewById<View>(R.id.channel_info).performClick()
        assertTrue(AppStart.idleUntil(main) { channel.childFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name)?.view != null })
        val sheet = channel.childFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name)!!
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.options_recycler)
        assertTrue(AppStart.idleUntil(main) { options.findViewHolderForAdapterPosition(0) != null })
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val videos = AppStart.apiGet("v1/channels/$channelId/videos?sortBy=latest&page=1&limit=15").getJSONArray("content")
        val ids = (0 until videos.length()).map { videos.getJSONObject(it).getString("youtubeId") }
        assertTrue(AppStart.idleUntil(main) { PlayingQueue.queue.size == ids.size })
        assertEquals(ids, PlayingQueue.queue.map { it.youtubeId })

        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        assertTrue(AppStart.idleUntil(main) { player.binding.playerTitle.text.toString() == videos.getJSONObject(0).getString("title") })
        player.playerBinding.skipNext.performClick()
        val second = AppStart.apiGet("v1/videos/${ids[1]}").getString("title")
        assertTrue(AppStart.idleUntil(main) { player.videoId == ids[1] && player.binding.playerTitle.text.toString() == second })
        assertEquals(ids[1], PlayingQueue.currentStream?.youtubeId)
    }
}
