package tm.jan.beletvideo.ui.fragments

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.media3.datasource.cache.SimpleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.services.AltDownloadService
import tm.jan.beletvideo.services.DownloadUtil
import tm.jan.beletvideo.ui.activities.MainActivity
import java.lang.reflect.Modifier

/** J8: the player's download button downloads the chosen quality and the Downloads screen lists it. */
@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {
    /** DownloadUtil keeps its download manager for the process, as an app does; each test here has an app of its own. */
    @Before
    fun freshDownloadUtil() {
        for (field in DownloadUtil::class.java.declaredFields) {
            if (!Modifier.isStatic(field.modifiers) || Modifier.isFinal(field.modifiers)) continue
            field.isAccessible = true
            (field.get(null) as? SimpleCache)?.release()
            field.set(null, null)
        }
    }

    @Test
    fun aDownloadFromThePlayerIsListedInDownloads() {
        SignedInUser()

        // The device's free space, where downloads are kept
        ShadowStatFs.registerStats(DownloadUtil.getDownloadDirectory(RuntimeEnvironment.getApplication()), 1_000_000, 500_000, 500_000)

        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        val recView = home._binding!!.recView
        assertTrue(AppStart.idleUntil(main) { recView.findViewHolderForAdapterPosition(0) != null })
        recView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        assertTrue(AppStart.idleUntil(main) { player.requestUri.toString().startsWith("http") })
        val title = AppStart.apiGet("v1/videos/${player.videoId}").getString("title")

        player.binding.relPlayerDownload.performClick()
        assertTrue(AppStart.idleUntil(main) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(AppStart.idleUntil(main) { app.peekNextStartedService() != null })
        val start = app.nextStartedService
        assertEquals(AltDownloadService::class.java.name, start.component?.className)
        Robolectric.buildService(AltDownloadService::class.java, start).create().startCommand(0, 1)

        main.navController.navigate(R.id.downloadsFragment)
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is DownloadsFragment })
        val downloads = AppStart.shownFragment(main)
        val list = downloads.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.downloadsRecView)
        assertTrue(AppStart.idleUntil(main) {
            list.findViewHolderForAdapterPosition(0)?.let { AppStart.visibleTexts(it.itemView).contains(title) } == true
        })
    }
}
