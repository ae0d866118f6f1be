/*
 * Runs the app end to end under Robolectric as a signed-in user. The test opens the first home
 * video, likes it and opens a report. It then recreates the activity with the report dialog open,
 * picks and sends a reason, and closes the player. Each step is checked against the API's records
 * or the Room database, not only against the UI. Each wait is an assertTrue over
 * AppStart.idleUntil with a condition.
 */
package tm.jan.beletvideo.ui.fragments

import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.dialogs.ReportDialog
import kotlinx.coroutines.runBlocking

/** Signed in, the player's like and report buttons reach the API; moving on saves the watch position in Room. */
@RunWith(RobolectricTestRunner::class)
class PlayerActionsTest {
    @Test
    fun likeAndReportFromThePlayer() {
        AppStart.api
        val user = SignedInUser()
        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        val recView = home._binding!!.recView
        // The first row must be bound before its item is read from the adapter snapshot and
        // clicked.
        assertTrue(AppStart.idleUntil(main) { recView.findViewHolderForAdapterPosition(0) != null })
        // The id comes from the paging snapshot, so the later API and database checks use the same
        // video that was tapped.
        val id = home.contentsAdapter.snapshot().items.first().youtubeId!!
        recView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        assertTrue(AppStart.idleUntil(main) { player.exoPlayer.currentMediaItem != null })

        player.binding.relPlayerLikeButton.performClick()
        // The like is read back from the API as this user, apart from the button state checked
        // next.
        assertTrue(AppStart.idleUntil(main) { user.call("GET", "v1/videos/$id").optBoolean("isLiked") })
        assertTrue(player.binding.relPlayerLikeButton.isChecked)

        player.binding.relPlayerReport.performClick()
        assertTrue(AppStart.idleUntil(main) { player.childFragmentManager.findFragmentByTag(ReportDialog::class.java.name) != null })
        // The app is recreated (a theme change, or the process let go) with the dialog open: it comes back and reports the same video
        val restored = AppStart.controller!!.recreate().get() as MainActivity
        val restoredPlayer = restored.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        assertTrue(AppStart.idleUntil(restored) { (restoredPlayer.childFragmentManager.findFragmentByTag(ReportDialog::class.java.name) as ReportDialog?)?.dialog != null })
        val dialog = restoredPlayer.childFragmentManager.findFragmentByTag(ReportDialog::class.java.name) as ReportDialog
        val options = dialog.dialog!!.findViewById<ListView>(R.id.report_options)
        assertTrue(AppStart.idleUntil(restored) { (options.adapter?.count ?: 0) > 0 })
        // Position 1 selects the second reason, which is why the expected id below is read from
        // index 1 of the API's reason list.
        options.performItemClick(null, 1, 0)
        dialog.dialog!!.findViewById<android.view.View>(R.id.report).performClick()
        val reason = AppStart.apiGet("v1/reports/reasons").getJSONArray("content").getJSONObject(1).getInt("id")
        // The wait accepts any report of this video, but the check then compares only the last
        // one's reason, so earlier reports of the same video cannot fail it.
        assertTrue(AppStart.idleUntil(restored) { AppStart.api.records("reports").any { it["youtubeId"] == id } })
        assertEquals(reason, AppStart.api.records("reports").last { it["youtubeId"] == id }["reasonId"])

        restoredPlayer.closeMiniPlayer()
        assertTrue(AppStart.idleUntil(restored) {
            // runCatching turns a failing lookup into null, so the wait keeps polling until the
            // watch position for this id exists instead of throwing.
            runBlocking { runCatching { DatabaseHolder.getDatabase().watchPositionDao().findById(id) }.getOrNull() } != null
        })
    }
}
