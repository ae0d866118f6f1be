/*
 * Checks how playing queues are filled and then played. One test starts a channel's play-all from
 * its options sheet and checks that the tap returns quickly under added latency. It then compares
 * the queue with the channel's latest videos from the API and skips to the second one. Next it
 * follows the queue sheet's page request with the API stopped and then back, and plays a row
 * tapped in that sheet. The other test likes three videos as a signed-in user and plays all liked
 * videos. playToTheEnd then runs each video to its end with autoplay off, on, and cancelled.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.PlayingQueueSheet
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PlayingQueue

/** "play all" fills the queue in order (a channel's, liked videos); next, a queue row's tap and autoplay play from it. */
@RunWith(RobolectricTestRunner::class)
class PlayingQueueTest {
    @Test
    fun channelPlayAllFillsTheQueueAndNextPlaysTheSecond() {
        val channelId = "UCbvAydymStudio0000001"
        val main = AppStart.launch() as MainActivity
        NavigationHelper.navigateChannel(main, channelId)
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ChannelFragment })
        val channel = AppStart.shownFragment(main) as ChannelFragment
        // The progress view being GONE is taken as the channel having loaded before its info is
        // tapped.
        assertTrue(AppStart.idleUntil(main) { channel.requireView().findViewById<View>(R.id.progress_channel).visibility == View.GONE })
        channel.requireView().findViewById<View>(R.id.channel_info).performClick()
        assertTrue(AppStart.idleUntil(main) { channel.childFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name)?.view != null })
        val sheet = channel.childFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name)!!
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.options_recycler)
        assertTrue(AppStart.idleUntil(main) { options.findViewHolderForAdapterPosition(0) != null })
        // The tap doesn't wait for the channel's videos: a slow network holds no screen
        AppStart.api.setLatency(3_000)
        val tapped = System.currentTimeMillis()
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // With 3 000 ms latency, the tap must return in under 1 500 ms, so the click cannot wait
        // on the video fetch. The latency then drops to 300 ms for the rest of the test.
        assertTrue(System.currentTimeMillis() - tapped < 1_500)
        AppStart.api.setLatency(300)

        // The expected order is the API's first page sorted by latest, at most 15 videos, and the
        // queue must match it id for id.
        val videos = AppStart.apiGet("v1/channels/$channelId/videos?sortBy=latest&page=1&limit=15").getJSONArray("content")
        val ids = (0 until videos.length()).map { videos.getJSONObject(it).getString("youtubeId") }
        assertTrue(AppStart.idleUntil(main) { PlayingQueue.queue.size == ids.size })
        assertEquals(ids, PlayingQueue.queue.map { it.youtubeId })

        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        assertTrue(AppStart.idleUntil(main) { player.binding.playerTitle.text.toString() == videos.getJSONObject(0).getString("title") })
        player.playerBinding.skipNext.performClick()
        val second = AppStart.apiGet("v1/videos/${ids[1]}").getString("title")
        // Both the player's id and its shown title must switch to the second video.
        assertTrue(AppStart.idleUntil(main) { player.videoId == ids[1] && player.binding.playerTitle.text.toString() == second })
        assertEquals(ids[1], PlayingQueue.currentStream?.youtubeId)
        // With the second video current, the queue hint must name the third, at index 2.
        assertTrue(AppStart.idleUntil(main) { player.binding.fabQueue.queueNext.text.toString() == main.getString(R.string.queue_next, videos.getJSONObject(2).getString("title")) })

        // The queue sheet asks for the channel's next page; with the API down that fails, and the next opening asks again
        val queueSheet = { player.childFragmentManager.findFragmentByTag(PlayingQueueSheet::class.java.name) as PlayingQueueSheet? }
        AppStart.stopApi()
        player.binding.fabQueue.root.performClick()
        assertTrue(AppStart.idleUntil(main) { queueSheet()?.view != null })
        // A condition that is never true just lets the app run for the given bound.
        AppStart.idleUntil(main, 3) { false }
        assertEquals(2, PlayingQueue.queueChannelNext)
        queueSheet()!!.dismiss()
        // Reading AppStart.api after stopApi is relied on to bring the API back before the sheet
        // is reopened.
        AppStart.api
        assertTrue(AppStart.idleUntil(main) { queueSheet() == null })
        player.binding.fabQueue.root.performClick()
        assertTrue(AppStart.idleUntil(main) { PlayingQueue.queueChannelNext == 0 })

        // A tap on the queue sheet's fourth row plays that video
        assertTrue(AppStart.idleUntil(main) {
            // scrollToPosition runs on every poll, because row 3 only gets a view holder once it
            // is laid out.
            queueSheet()?.view?.findViewById<RecyclerView>(R.id.options_recycler)?.also { it.scrollToPosition(3) }?.findViewHolderForAdapterPosition(3) != null
        })
        queueSheet()!!.requireView().findViewById<RecyclerView>(R.id.options_recycler).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Row 3 is the fourth queue item, so ids[3] must play.
        assertTrue(AppStart.idleUntil(main) { player.videoId == ids[3] && player.isPlaybackReady })
    }

    /**
     * Plays the current video to its end by seeking 300 ms before its duration. If it has already
     * ended, it seeks to 0 first so that a new STATE_ENDED can follow. The duration must be known
     * (above 0) before the final seek.
     */
    private fun playToTheEnd(main: MainActivity, player: PlayerFragment) {
        if (player.exoPlayer.playbackState == Player.STATE_ENDED) player.exoPlayer.seekTo(0)
        assertTrue(AppStart.idleUntil(main) { player.isPlaybackReady && player.exoPlayer.duration > 0 })
        player.exoPlayer.seekTo(player.exoPlayer.duration - 300)
        assertTrue(AppStart.idleUntil(main) { player.exoPlayer.playbackState == Player.STATE_ENDED })
    }

    @Test
    fun likedPlayAllFillsTheQueueInOrderAndAutoplayCountsDownToTheNext() {
        AppStart.api
        val user = SignedInUser(99361234577)
        for (id in listOf("bvVid0000002", "bvVid0000007", "bvVid0000011")) user.call("POST", "v1/videos/$id/reaction?action=like")
        // The expected order is read back from the liked feed, not assumed from the order of the
        // likes.
        val liked = user.call("GET", "v1/feed/liked?page=1&limit=15").getJSONArray("content").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("youtubeId") } }
        val main = AppStart.launch() as MainActivity
        main.navController.navigate(R.id.likedVideosFragment)
        // Waits until the list holds at least as many rows as liked videos before tapping play
        // all.
        assertTrue(AppStart.idleUntil(main) { ((AppStart.shownFragment(main) as? LikedVideosFragment)?.view?.findViewById<RecyclerView>(R.id.playlist_recView)?.adapter?.itemCount ?: 0) >= liked.size })
        (AppStart.shownFragment(main) as LikedVideosFragment).requireView().findViewById<View>(R.id.play_all).performClick()
        assertTrue(AppStart.idleUntil(main) { PlayingQueue.queue.map { it.youtubeId } == liked })
        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        val countdown = player.binding.autoplayCountdown

        // Autoplay off: the end starts no countdown and the video stays
        playToTheEnd(main, player)
        // The wait must time out: a countdown shown within this bound fails the test.
        assertFalse(AppStart.idleUntil(main, 2) { countdown.isShown })
        assertEquals(liked[0], player.videoId)

        // Autoplay on: the countdown shows the next video, then plays it
        player.playerBinding.autoPlay.isChecked = true
        playToTheEnd(main, player)
        assertTrue(AppStart.idleUntil(main) { countdown.isShown })
        assertTrue(AppStart.visibleTexts(countdown).contains(AppStart.apiGet("v1/videos/${liked[1]}").getString("title")))
        // The countdown must be gone, the request URI must name liked[1], and playback must be
        // ready.
        assertTrue(AppStart.idleUntil(main) { !countdown.isShown && player.requestUri.toString().contains(liked[1]) && player.isPlaybackReady })

        // Cancel stops it
        playToTheEnd(main, player)
        assertTrue(AppStart.idleUntil(main) { countdown.isShown })
        countdown.findViewById<View>(R.id.cancel).performClick()
        assertFalse(countdown.isShown)
        // The countdown hides at once on cancel, and for the bounded wait the player keeps
        // liked[1].
        assertFalse(AppStart.idleUntil(main, 3) { player.videoId != liked[1] })
    }
}
