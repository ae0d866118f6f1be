/*
 * Runs the download flow inside Robolectric. The player's download button opens a quality dialog,
 * and the chosen quality is sent to AltDownloadService as started-service intents. The test
 * delivers those intents itself, to one ServiceController kept for the whole test. Download state
 * is read from the download manager's index through DownloadUtil's tracker, and the Downloads
 * screen is checked through row texts and the percentage view. Before each test the static state
 * in DownloadUtil and DownloadService is cleared and free space is registered for the download
 * directory; after each test the service is destroyed.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowStatFs
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.services.AltDownloadService
import tm.jan.beletvideo.services.DownloadUtil
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PlayingQueue
import java.lang.reflect.Modifier

/** The player's download button downloads the chosen quality; Downloads lists it, pauses, resumes and deletes it, and plays it offline. */
@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created on the first delivered intent and reused afterwards, so every later intent reaches
     * the same service instance.
     */
    private var service: ServiceController<AltDownloadService>? = null
    /**
     * Each startCommand gets a new start id: 1, 2, 3 and so on.
     */
    private var startId = 0

    /** DownloadUtil keeps its download manager for the process, as an app does; each test here has an app of its own. */
    @Before
    fun freshDownloadUtil() {
        for (field in DownloadUtil::class.java.declaredFields) {
            // Only non-final static fields are reset; constants and instance fields are skipped.
            if (!Modifier.isStatic(field.modifiers) || Modifier.isFinal(field.modifiers)) continue
            field.isAccessible = true
            (field.get(null) as? SimpleCache)?.release()
            field.set(null, null)
        }
        // The download service's own helper holds the download manager of the app before
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        SignedInUser()
        // The device's free space, where downloads are kept
        ShadowStatFs.registerStats(DownloadUtil.getDownloadDirectory(app), 1_000_000, 500_000, 500_000)
    }

    @After
    fun stopService() {
        service?.destroy()
    }

    /** The host's part: what the app sent to its download service reaches it. */
    private fun deliverServiceIntents(main: MainActivity) {
        val shadow = shadowOf(app)
        // Waits for at least one intent, then drains the queue, so every intent started by one
        // action is delivered in order.
        assertTrue(AppStart.idleUntil(main) { shadow.peekNextStartedService() != null })
        while (shadow.peekNextStartedService() != null) {
            val intent = shadow.nextStartedService
            assertEquals(AltDownloadService::class.java.name, intent.component?.className)
            service = (service?.withIntent(intent) ?: Robolectric.buildService(AltDownloadService::class.java, intent).create()).startCommand(0, ++startId)
        }
    }

    /**
     * Null when the index holds no download for the id, as after a delete.
     */
    private fun state(id: String) = DownloadUtil.getDownloadTracker(app).downloadManager.downloadIndex.getDownload(id)?.state

    /** Opens [id] in the player and downloads it at the [height] the dialog offers. */
    private fun download(main: MainActivity, id: String, height: Int): PlayerFragment {
        NavigationHelper.navigateVideo(main, youtubeId = id)
        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        // Pressing download is only useful once the player has resolved an http request URI.
        assertTrue(AppStart.idleUntil(main) { player.requestUri.toString().startsWith("http") })
        player.binding.relPlayerDownload.performClick()
        assertTrue(AppStart.idleUntil(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val choices = dialog.listView
        // Picks the first entry whose label contains, for example, "(360p)"; first throws if that
        // height is not offered.
        val choice = (0 until choices.count).first { choices.adapter.getItem(it).toString().contains("(${height}p)") }
        choices.performItemClick(choices.getChildAt(choice), choice, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        deliverServiceIntents(main)
        return player
    }

    private fun downloadsRow(main: MainActivity, title: String): View? {
        val list = AppStart.shownFragment(main).view?.findViewById<RecyclerView>(R.id.downloadsRecView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in AppStart.visibleTexts(it) }
    }

    @Test
    fun downloadsCompleteAtTheChosenHeightAndPlayOfflineInTurn() {
        val main = AppStart.launch() as MainActivity
        val first = "bvVid0000003"
        val second = "bvVid0000004"
        val player = download(main, first, 360)
        // A longer limit than the default, since a download has to finish within it.
        assertTrue(AppStart.idleUntil(main, 60) { state(first) == Download.STATE_COMPLETED })
        // A level above 0 means the player's download button has drawn some progress.
        assertTrue(player.pieProgressDrawable!!.level > 0)
        download(main, second, 360)
        assertTrue(AppStart.idleUntil(main, 60) { state(second) == Download.STATE_COMPLETED })

        main.navController.navigate(R.id.downloadsFragment)
        val title = AppStart.apiGet("v1/videos/$second").getString("title")
        // The percentage view is hidden once a row's download is complete; testing for false, not
        // null, also requires the row to exist.
        assertTrue(AppStart.idleUntil(main) { downloadsRow(main, title)?.findViewById<View>(R.id.item_download_percentage)?.isShown == false })

        // Offline: the replacement is stopped, the local copy plays at the chosen height, next and previous move through the downloads
        AppStart.stopApi()
        downloadsRow(main, title)!!.performClick()
        val offline = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        assertTrue(offline.isOfflinePlayer)
        // Both finished downloads make up the queue, and the local copy plays at the 360 height it
        // was downloaded at.
        assertTrue(AppStart.idleUntil(main) { offline.exoPlayer.videoFormat?.height == 360 && PlayingQueue.queue.size == 2 })
        offline.playerBinding.skipNext.performClick()
        // isPlaybackReady is also checked, so the local file must actually load after each skip,
        // not just become the current stream.
        assertTrue(AppStart.idleUntil(main) { PlayingQueue.currentStream?.youtubeId == first && offline.isPlaybackReady })
        offline.playerBinding.skipPrev.performClick()
        assertTrue(AppStart.idleUntil(main) { PlayingQueue.currentStream?.youtubeId == second && offline.isPlaybackReady })
    }

    private fun menu(main: MainActivity, row: View, item: Int) {
        row.findViewById<View>(R.id.item_download_overflow).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(popup.menu.findItem(item).isVisible)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        // The condition is never true, so this call just idles the main thread for a limit of 1
        // and its result is ignored.
        AppStart.idleUntil(main, 1) { false }
    }

    @Test
    fun theRowMenuPausesResumesAndDeletes() {
        val main = AppStart.launch() as MainActivity
        val id = "bvVid0000001"
        // Slower responses keep the download in STATE_DOWNLOADING long enough to pause it from the
        // row's menu.
        AppStart.api.setLatency(1000)
        download(main, id, 240)
        assertTrue(AppStart.idleUntil(main) { state(id) == Download.STATE_DOWNLOADING })
        main.navController.navigate(R.id.downloadsFragment)
        val title = AppStart.apiGet("v1/videos/$id").getString("title")
        assertTrue(AppStart.idleUntil(main) { downloadsRow(main, title) != null })

        menu(main, downloadsRow(main, title)!!, R.id.pause_download)
        deliverServiceIntents(main)
        // The index says so, and so does the tracker that the row's menu reads
        assertTrue(AppStart.idleUntil(main) { state(id) == Download.STATE_STOPPED && DownloadUtil.getDownloadTracker(app).downloads.values.single().state == Download.STATE_STOPPED })
        // The latency is lowered before resuming so the rest of the download can finish within the
        // limit of 60.
        AppStart.api.setLatency(300)
        menu(main, downloadsRow(main, title)!!, R.id.resume_download)
        deliverServiceIntents(main)
        assertTrue(AppStart.idleUntil(main, 60) { state(id) == Download.STATE_COMPLETED })

        // The row has to show the download as complete before the delete item is used.
        assertTrue(AppStart.idleUntil(main) { downloadsRow(main, title)?.findViewById<View>(R.id.item_download_percentage)?.isShown == false })
        menu(main, downloadsRow(main, title)!!, R.id.delete_download)
        deliverServiceIntents(main)
        assertTrue(AppStart.idleUntil(main) { state(id) == null })
        assertTrue(AppStart.idleUntil(main) { downloadsRow(main, title) == null })
        // Checked once more after the row disappears, so the download stays gone from the index.
        assertNull(state(id))
    }
}
