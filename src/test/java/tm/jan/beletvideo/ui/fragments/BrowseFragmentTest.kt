/*
 * Opens the browse tab through the bottom navigation and waits, with AppStart.idleUntil, until the
 * fragment and its epoxy adapter have rows. It then compares what the rows show with the same
 * trending page read directly through AppStart.apiGet. The second test finds rows by adapter
 * position: positions 0 to 5 are three title-and-carousel pairs, and positions 6 to 8 are the
 * first three trending items. A long press must show the matching options sheet with the item's id
 * in its arguments. A tap must open the channel, playlist or player, and the test then goes back
 * so the next row is found in a live browse fragment.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.CarouselTitleBinding
import tm.jan.beletvideo.databinding.PlaylistsRowYBinding
import tm.jan.beletvideo.databinding.TrendingRowBinding
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.sheets.CarouselBottomSheet
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet

/** The browse tab shows the API's sections, each a titled carousel, then the trending rows; each row opens its item and its options. */
@RunWith(RobolectricTestRunner::class)
class BrowseFragmentTest {
    @Test
    fun browseTabShowsTheVideoChannelAndPlaylistCarousels() {
        val main = AppStart.launch() as MainActivity
        main.binding.bottomNav.selectedItemId = R.id.browseFragment
        // Changing selectedItemId switches tabs asynchronously, so the test waits until the shown
        // fragment is BrowseFragment.
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is BrowseFragment })
        val browse = AppStart.shownFragment(main) as BrowseFragment
        val lists = AppStart.apiGet("v2/trending?genreId=0&page=1&limit=15").getJSONArray("horizontalLists")
        assertEquals(3, lists.length())
        // Each horizontal list takes two rows, a title and a carousel, so more than 2 × 3 = 6
        // items means the trending rows after them have started to arrive.
        assertTrue(AppStart.idleUntil(main) { browse.contentsAdapter.adapter.itemCount > 2 * lists.length() })

        // Collects text from the first six rows; every list's title and its first item's title
        // must be among them.
        val shown = AppStart.rowTexts(main, browse._binding!!.epoxyRecView, 2 * lists.length())
        for (i in 0 until lists.length()) {
            val list = lists.getJSONObject(i)
            val first = list.getJSONArray("content").getJSONObject(0)
            assertTrue(list.getString("title") in shown)
            assertTrue(first.getString("title") in shown)
        }
    }

    @Test
    fun eachRowOpensItsItemAndItsLongPressItsOptions() {
        val main = AppStart.launch() as MainActivity
        main.binding.bottomNav.selectedItemId = R.id.browseFragment
        // A lambda, re-read on each use, because leaving the tab and coming back gives a new
        // fragment; as? yields null while another fragment is shown.
        val browse = { AppStart.shownFragment(main) as? BrowseFragment }
        // Position 8 is the last row used below, so the adapter needs more than 8 items.
        assertTrue(AppStart.idleUntil(main) { (browse()?.contentsAdapter?.adapter?.itemCount ?: 0) > 8 })
        val page = AppStart.apiGet("v2/trending?genreId=0&page=1&limit=15")
        // The first three horizontal lists, in row order: videos, channels, playlists.
        val (videos, channels, playlists) = (0..2).map { page.getJSONArray("horizontalLists").getJSONObject(it).getJSONArray("content") }
        val trending = page.getJSONArray("content")
        // Defaults to the first item's youtubeId; the avatar taps pass channelYoutubeId to get the
        // owning channel instead of the item.
        fun id(list: JSONArray, i: Int = 0, key: String = "youtubeId") = list.getJSONObject(i).getString(key)

        // Rows: each list's title and carousel (latest videos, channels, playlists), then the trending channel, playlist, videos
        fun row(position: Int): View {
            val list = browse()!!._binding!!.epoxyRecView
            // A row off screen has no view holder until it is scrolled in and laid out, hence the
            // scroll and the wait.
            list.scrollToPosition(position)
            assertTrue(AppStart.idleUntil(main) { list.findViewHolderForAdapterPosition(position) != null })
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // Carousels sit at positions 1, 3 and 5; the helper waits for the nested RecyclerView to
        // lay out a child, then returns its first item.
        fun firstOf(carousel: Int) = (row(carousel) as RecyclerView).let { AppStart.idleUntil(main) { it.childCount > 0 }; it.getChildAt(0) }

        val player = { main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull()?.videoId }
        val channel = { (AppStart.shownFragment(main) as? ChannelFragment)?.arguments?.getString("channelId") }
        val playlist = { (AppStart.shownFragment(main) as? PlaylistFragment)?.arguments?.getString("playlistId") }
        fun tapOpens(view: () -> View, id: String, opened: () -> String?) {
            view().performClick()
            assertTrue(AppStart.idleUntil(main) { opened() == id })
            // Pops back only when browse() is no longer the shown fragment, then waits for its
            // view so the next lookup works.
            if (browse() == null) main.navController.popBackStack()
            assertTrue(AppStart.idleUntil(main) { browse()?.view != null })
        }
        val videoItem = { args: Bundle -> BundleCompat.getParcelable(args, "videoItem", Content::class.java)?.youtubeId }
        // The default reads channelId, then playlistId; video sheets pass videoItem, which reads
        // the Content parcelable. The carousel sheet is given no id, so its arguments must hold
        // neither key.
        fun sheetShows(sheet: Class<out DialogFragment>, id: String? = null, idOf: (Bundle) -> String? = { it.getString("channelId") ?: it.getString("playlistId") }) {
            val shown = { main.supportFragmentManager.findFragmentByTag(sheet.name) as DialogFragment? }
            assertTrue(AppStart.idleUntil(main) { shown()?.let { idOf(it.arguments ?: Bundle()) == id } == true })
            // dismissNow removes the sheet at once, so the next lookup by the same tag cannot find
            // the old sheet.
            shown()!!.dismissNow()
        }

        CarouselTitleBinding.bind(row(0)).optionsCr.performClick()
        sheetShows(CarouselBottomSheet::class.java)
        firstOf(1).performLongClick()
        sheetShows(VideoOptionsBottomSheet::class.java, id(videos), videoItem)
        firstOf(3).performLongClick()
        sheetShows(ChannelOptionsBottomSheet::class.java, id(channels))
        firstOf(5).performLongClick()
        sheetShows(PlaylistOptionsBottomSheet::class.java, id(playlists))
        row(6).performLongClick()
        sheetShows(ChannelOptionsBottomSheet::class.java, id(trending, 0))
        row(7).performLongClick()
        sheetShows(PlaylistOptionsBottomSheet::class.java, id(trending, 1))
        row(8).performLongClick()
        sheetShows(VideoOptionsBottomSheet::class.java, id(trending, 2), videoItem)

        tapOpens({ firstOf(3) }, id(channels), channel)
        tapOpens({ firstOf(5) }, id(playlists), playlist)
        tapOpens({ row(6) }, id(trending, 0), channel)
        tapOpens({ row(7) }, id(trending, 1), playlist)
        // These two taps hit the owner's avatar on row 7's playlist and row 8's video, so the
        // expected id is the item's channelYoutubeId.
        tapOpens({ PlaylistsRowYBinding.bind(row(7)).plChannelAvatar }, id(trending, 1, "channelYoutubeId"), channel)
        tapOpens({ TrendingRowBinding.bind(row(8)).channelImage }, id(trending, 2, "channelYoutubeId"), channel)
        tapOpens({ firstOf(1) }, id(videos), player)
        tapOpens({ row(8) }, id(trending, 2), player)
    }
}
