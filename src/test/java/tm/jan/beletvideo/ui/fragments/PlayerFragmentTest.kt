/*
 * Opens the player from the first home row and compares what it shows with the API's answer for
 * the same video. The checks cover the title, the channel name, the hls address as the media
 * item's uri, and the first two titles of the related list.
 */
package tm.jan.beletvideo.ui.fragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.ui.activities.MainActivity

/** Tapping a home video row opens the player with the API's video, its stream and its related items. */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {
    @Test
    fun tappingAHomeRowOpensThePlayerFilledFromTheApi() {
        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        val recView = home._binding!!.recView
        assertTrue(AppStart.idleUntil(main) { recView.findViewHolderForAdapterPosition(0) != null })
        val id = home.contentsAdapter.snapshot().items.first().youtubeId!!
        recView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        val video = AppStart.apiGet("v1/videos/$id")
        // The related list filling is the only condition waited on. Title, channel and media item
        // are read right after without their own waits.
        assertTrue(AppStart.idleUntil(main) { (player._binding?.relatedRecView?.adapter?.itemCount ?: 0) > 0 })
        val binding = player._binding!!
        assertEquals(video.getString("title"), binding.playerTitle.text.toString())
        assertEquals(video.getString("channelName"), binding.playerChannelName.text.toString())
        // The media item's uri, as a string, must equal the video's hls field exactly.
        assertEquals(video.getString("hls"), player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())

        // The expected related items use type=all and the first page of fifteen. Only the first
        // two titles must appear among the rows read.
        val related = AppStart.apiGet("v2/videos/$id/related?type=all&page=1&limit=15").getJSONArray("content")
        val rows = AppStart.rowTexts(main, binding.relatedRecView, 2)
        assertTrue(rows.contains(related.getJSONObject(0).getString("title")))
        assertTrue(rows.contains(related.getJSONObject(1).getString("title")))
    }
}
