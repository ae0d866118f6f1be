package tm.jan.beletvideo.ui.fragments

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.dialogs.CreatePlaylistDialog
import tm.jan.beletvideo.ui.util.NavigationHelper

/** J10: a playlist opened by the app's openPlaylist shows its videos; a playlist created from the library reaches the replacement. */
@RunWith(RobolectricTestRunner::class)
class PlaylistFragmentTest {
    @Test
    fun openedPlaylistShowsItsVideos() {
        val main = AppStart.launch() as MainActivity
        NavigationHelper.navigatePlaylist(main, "PLbv00000001", false)
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is PlaylistFragment })
        val fragment = AppStart.shownFragment(main) as PlaylistFragment
        val videos = AppStart.apiGet("v1/playlists/PLbv00000001/videos?page=1&limit=15").getJSONArray("content")
        assertTrue(AppStart.idleUntil(main) { fragment.playlistAdapter.itemCount == videos.length() })
        val shown = AppStart.rowTexts(main, fragment._binding!!.playlistRecView, videos.length())
        for (i in 0 until videos.length()) assertTrue(videos.getJSONObject(i).getString("title") in shown)
    }

    @Test
    fun playlistCreatedFromTheLibraryReachesTheReplacement() {
        AppStart.api
        val user = SignedInUser()
        val main = AppStart.launch() as MainActivity
        main.binding.bottomNav.selectedItemId = R.id.libraryFragment
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is LibraryFragment })
        val binding = (AppStart.shownFragment(main) as LibraryFragment)._binding!!
        assertTrue(AppStart.idleUntil(main) { (binding.playlistRecView.adapter?.itemCount ?: 0) == 1 })
        binding.playlistRecView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.create_playlist).performClick()
        assertTrue(AppStart.idleUntil(main) { main.supportFragmentManager.findFragmentByTag(CreatePlaylistDialog::class.java.name) != null })
        val dialog = (main.supportFragmentManager.findFragmentByTag(CreatePlaylistDialog::class.java.name) as DialogFragment).dialog!!
        dialog.findViewById<EditText>(R.id.playlist_name).setText("Road trip")
        dialog.findViewById<android.view.View>(R.id.create_new_playlist).performClick()

        assertTrue(AppStart.idleUntil(main) { user.call("GET", "v1/user/playlists?page=1&limit=15").getJSONArray("content").length() == 1 })
        assertEquals("Road trip", user.call("GET", "v1/user/playlists?page=1&limit=15").getJSONArray("content").getJSONObject(0).getString("title"))
        assertTrue(AppStart.idleUntil(main) { (binding.playlistRecView.adapter?.itemCount ?: 0) == 2 })
        assertTrue("Road trip" in AppStart.rowTexts(main, binding.playlistRecView, 1))
    }
}
