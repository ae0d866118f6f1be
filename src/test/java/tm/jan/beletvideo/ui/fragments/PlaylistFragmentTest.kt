/*
 * Drives MainActivity under Robolectric through the playlist screens and checks each one against
 * the API's answer to the same request. Each test launches the app with AppStart.launch. It then
 * acts through NavigationHelper, bottom navigation or clicks on bound views, and polls with
 * AppStart.idleUntil, because every load finishes later on the main looper. Expected titles and
 * counts are fetched live with AppStart.apiGet or SignedInUser.call and are never written into the
 * test. The tests that sign in create a SignedInUser, which holds the account the app then uses,
 * before launching.
 */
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
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.sheets.PlaylistSheet
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper

/** A playlist opened by the app's openPlaylist shows its videos, one opened from a channel its info; playlists created from the library or a video's options reach the replacement. */
@RunWith(RobolectricTestRunner::class)
class PlaylistFragmentTest {
    @Test
    fun openedPlaylistShowsItsVideos() {
        val main = AppStart.launch() as MainActivity
        NavigationHelper.navigatePlaylist(main, "PLbv00000001", false)
        // idleUntil returns whether the condition came true in time, so wrapping it in assertTrue
        // stops the test at a timeout instead of going on with the wrong screen.
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is PlaylistFragment })
        val fragment = AppStart.shownFragment(main) as PlaylistFragment
        // The first page of 15 is taken as exactly what the screen lists, so the adapter count
        // must equal its length.
        val videos = AppStart.apiGet("v1/playlists/PLbv00000001/videos?page=1&limit=15").getJSONArray("content")
        assertTrue(AppStart.idleUntil(main) { fragment.playlistAdapter.itemCount == videos.length() })
        val shown = AppStart.rowTexts(main, fragment._binding!!.playlistRecView, videos.length())
        // Only membership is checked, so row order does not matter, and a title repeated in the
        // page passes with one row.
        for (i in 0 until videos.length()) assertTrue(videos.getJSONObject(i).getString("title") in shown)
    }

    @Test
    fun playlistCreatedFromTheLibraryReachesTheReplacement() {
        // The API is touched before SignedInUser so the sign-in request has a server to reach.
        AppStart.api
        val user = SignedInUser()
        val main = AppStart.launch() as MainActivity
        main.binding.bottomNav.selectedItemId = R.id.libraryFragment
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is LibraryFragment })
        val binding = (AppStart.shownFragment(main) as LibraryFragment)._binding!!
        // For a user with no playlists the list holds one row, the one carrying the
        // create_playlist button clicked next.
        assertTrue(AppStart.idleUntil(main) { (binding.playlistRecView.adapter?.itemCount ?: 0) == 1 })
        binding.playlistRecView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.create_playlist).performClick()
        // The dialog is looked up by its class name, which is the tag it must be shown under in
        // the activity's own fragment manager.
        assertTrue(AppStart.idleUntil(main) { main.supportFragmentManager.findFragmentByTag(CreatePlaylistDialog::class.java.name) != null })
        val dialog = (main.supportFragmentManager.findFragmentByTag(CreatePlaylistDialog::class.java.name) as DialogFragment).dialog!!
        dialog.findViewById<EditText>(R.id.playlist_name).setText("Road trip")
        dialog.findViewById<android.view.View>(R.id.create_new_playlist).performClick()

        // The server is polled first, so a failure here means the playlist was never created, not
        // that the list failed to redraw.
        assertTrue(AppStart.idleUntil(main) { user.call("GET", "v1/user/playlists?page=1&limit=15").getJSONArray("content").length() == 1 })
        assertEquals("Road trip", user.call("GET", "v1/user/playlists?page=1&limit=15").getJSONArray("content").getJSONObject(0).getString("title"))
        // The count goes from 1 to 2: the create row plus the new playlist.
        assertTrue(AppStart.idleUntil(main) { (binding.playlistRecView.adapter?.itemCount ?: 0) == 2 })
        assertTrue("Road trip" in AppStart.rowTexts(main, binding.playlistRecView, 1))
    }

    @Test
    fun playlistOpenedFromAChannelShowsItsInfo() {
        val main = AppStart.launch() as MainActivity
        NavigationHelper.navigateChannel(main, "UCbvAydymStudio0000001")
        // The hidden progress_channel marks the channel as loaded before the pager is switched.
        assertTrue(AppStart.idleUntil(main) { (AppStart.shownFragment(main) as? ChannelFragment)?.view?.findViewById<android.view.View>(R.id.progress_channel)?.visibility == android.view.View.GONE })
        val channel = AppStart.shownFragment(main) as ChannelFragment
        // Page 1 of the channel pager holds ChannelPlaylistsFragment, and the wait below checks
        // that the fragment exists and is resumed.
        channel.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 1
        assertTrue(AppStart.idleUntil(main) { channel.childFragmentManager.fragments.any { it is ChannelPlaylistsFragment && it.isResumed } })
        val list = channel.childFragmentManager.fragments.filterIsInstance<ChannelPlaylistsFragment>().first()
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.channel_playlists)
        // The first entry of the API's first page of 45 is expected to be the first row the screen
        // binds.
        val first = AppStart.apiGet("v1/channels/UCbvAydymStudio0000001/playlists?page=1&limit=45").getJSONArray("content").getJSONObject(0)
        assertTrue(AppStart.idleUntil(main) { list.findViewHolderForAdapterPosition(0)?.let { first.getString("title") in AppStart.visibleTexts(it.itemView) } == true })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is PlaylistFragment })
        val binding = (AppStart.shownFragment(main) as PlaylistFragment)._binding!!
        // The detail request uses the row's youtubeId, which is also the id the click opens.
        val info = AppStart.apiGet("v1/playlists/" + first.getString("youtubeId"))
        assertTrue(AppStart.idleUntil(main) { binding.playlistName.text.toString() == info.getString("title") })
        // The count is formatted with Localization.shortVideoCount, as the screen formats it, so
        // this check does not depend on the wording of the count.
        assertEquals(Localization.shortVideoCount(main, info.getLong("videosCount")), binding.playlistVideos.text.toString())
        assertEquals(info.getString("channelName"), binding.playlistInfo.text.toString())
        assertEquals(info.getString("description"), binding.playlistDesc.text.toString())
    }

    @Test
    fun videoAddedFromAHomeRowToANewPlaylistWhichIsThenRenamed() {
        AppStart.api
        val user = SignedInUser(99361234599)
        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        val rows = home._binding!!.recView
        // A bound view holder at position 0 is needed as well as items, because its more_options
        // button is clicked next.
        assertTrue(AppStart.idleUntil(main) { home.contentsAdapter.itemCount > 0 && rows.findViewHolderForAdapterPosition(0) != null })
        // The first item of the paging snapshot is the video whose youtubeId must later be the
        // playlist's only entry.
        val video = home.contentsAdapter.snapshot().items[0]
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.more_options).performClick()
        assertTrue(AppStart.idleUntil(main) { main.supportFragmentManager.findFragmentByTag(VideoOptionsBottomSheet::class.java.name)?.view != null })
        val options = main.supportFragmentManager.findFragmentByTag(VideoOptionsBottomSheet::class.java.name) as BaseBottomSheet
        AppStart.sheetItem(main, options, main.getString(R.string.addToPlaylist)).performClick()

        // The empty view must be shown, which proves this fresh user has no playlists yet. The
        // view is checked before binding is read, since binding is unavailable without it.
        assertTrue(AppStart.idleUntil(main) { (main.supportFragmentManager.findFragmentByTag(PlaylistSheet::class.java.name) as? PlaylistSheet)?.takeIf { it.view != null }?.binding?.addPlaylistsEmpty?.isShown == true })
        val sheet = main.supportFragmentManager.findFragmentByTag(PlaylistSheet::class.java.name) as PlaylistSheet
        sheet.binding.newPlaylist.performClick()
        // Created from the sheet, this CreatePlaylistDialog lives in the sheet's child fragment
        // manager, not the activity's as in the library test.
        assertTrue(AppStart.idleUntil(main) { sheet.childFragmentManager.fragments.filterIsInstance<CreatePlaylistDialog>().firstOrNull()?.dialog != null })
        val create = sheet.childFragmentManager.fragments.filterIsInstance<CreatePlaylistDialog>().first().dialog!!
        create.findViewById<EditText>(R.id.playlist_name).setText("Saved from home")
        create.findViewById<android.view.View>(R.id.create_new_playlist).performClick()
        // The new playlist is the sheet's only row, and clicking it adds the video.
        assertTrue(AppStart.idleUntil(main) { sheet.binding.playlistsContainer.findViewHolderForAdapterPosition(0) != null })
        sheet.binding.playlistsContainer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // mine fetches again on every call, so the same lambda later sees the renamed title.
        val mine = { user.call("GET", "v1/user/playlists?page=1&limit=15").getJSONArray("content").getJSONObject(0) }
        val id = mine().getString("youtubeId")
        val inPlaylist = { user.call("GET", "v1/playlists/$id/videos?page=1&limit=15").getJSONArray("content").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("youtubeId") } } }
        // List equality requires exactly one entry, the home video.
        assertTrue(AppStart.idleUntil(main) { inPlaylist() == listOf(video.youtubeId) })
        sheet.binding.doneButton.performClick()

        NavigationHelper.navigatePlaylist(main, id, true)
        assertTrue(AppStart.idleUntil(main) { (AppStart.shownFragment(main) as? PlaylistFragment)?._binding?.playlistName?.text?.toString() == "Saved from home" })
        val playlist = AppStart.shownFragment(main) as PlaylistFragment
        playlist._binding!!.optionsMenu.performClick()
        // The playlist's options sheet is found in the fragment's parentFragmentManager as any
        // BaseBottomSheet, since no tag is known for it.
        assertTrue(AppStart.idleUntil(main) { playlist.parentFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().firstOrNull()?.view != null })
        AppStart.sheetItem(main, playlist.parentFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().first(), main.getString(R.string.renamePlaylist)).performClick()
        // The rename dialog is an AlertDialog with no fragment tag, so it is taken as the latest
        // dialog Robolectric saw.
        assertTrue(AppStart.idleUntil(main) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        val rename = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        findEdit(rename.window!!.decorView)!!.setText("Road songs")
        rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The server title is checked before the screen's, so each failure points to its own step.
        assertTrue(AppStart.idleUntil(main) { mine().getString("title") == "Road songs" })
        assertTrue(AppStart.idleUntil(main) { playlist._binding!!.playlistName.text.toString() == "Road songs" })
    }

    /**
     * Depth-first search in child order that returns the first EditText under view, or null when
     * none exists. Example: with a decor view holding a frame that holds a label and then an
     * EditText, the label yields null and the EditText is returned.
     */
    private fun findEdit(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
