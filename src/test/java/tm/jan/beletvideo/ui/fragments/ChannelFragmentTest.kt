/*
 * Opens channels either from the home explorer or directly with NavigationHelper.navigateChannel,
 * and checks the header and the videos, playlists and about tabs against the same endpoints read
 * with AppStart.apiGet. The tab helper looks for a tab among the channel's child fragments, so a
 * tab must already exist, through paging or by tapping its nav item, before it is read. The
 * subscribe and claim tests create a SignedInUser first. They confirm the result on the server
 * side: user.call reads isSubscribed, and AppStart.api.records returns the submitted claim fields.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.fragments.appeal.EndClaimFragment
import tm.jan.beletvideo.ui.sheets.AppealSheet
import tm.jan.beletvideo.ui.util.NavigationHelper

/** A channel opens from the explorer's row with its info and tabs; subscribe and claim reach the API. */
@RunWith(RobolectricTestRunner::class)
class ChannelFragmentTest {
    /**
     * Channel id shared by the two signed-in tests.
     */
    private val habar = "UCbvHabar24News0000003"

    private fun openChannel(main: MainActivity, id: String): ChannelFragment {
        NavigationHelper.navigateChannel(main, id)
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ChannelFragment })
        val channel = AppStart.shownFragment(main) as ChannelFragment
        // The progress view going to GONE is the signal that the channel has loaded; callers read
        // the channel's views only after this.
        assertTrue(AppStart.idleUntil(main) { channel.requireView().findViewById<View>(R.id.progress_channel).visibility == View.GONE })
        return channel
    }

    /**
     * first() throws if the tab fragment has not been created yet.
     */
    private inline fun <reified T> tab(channel: ChannelFragment) =
        channel.childFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Titles in API order, so index 0 is the row expected on top.
     */
    private fun titles(json: JSONObject) = json.getJSONArray("content").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }

    @Test
    fun exploreRowOpensTheChannelWithItsInfoAndSortedVideos() {
        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        assertTrue(AppStart.idleUntil(main) { home._binding!!.explorer.isShown })
        home._binding!!.explorer.performClick()
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ExploreFragment })
        val rows = AppStart.shownFragment(main).requireView().findViewById<RecyclerView>(R.id.explore_rec_view)
        // Position 1 is the first channel under the first genre, position 0 being that genre's
        // header, which matches the id taken from the guide below.
        assertTrue(AppStart.idleUntil(main) { rows.findViewHolderForAdapterPosition(1) != null })
        val guide = AppStart.apiGet("v1/channels/guide").getJSONArray("content").getJSONObject(0)
        val id = guide.getJSONArray("channels").getJSONObject(0).getString("youtubeId")
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ChannelFragment })
        val channel = AppStart.shownFragment(main) as ChannelFragment
        val info = AppStart.apiGet("v1/channels/$id")
        val name = channel.requireView().findViewById<TextView>(R.id.channel_name)
        // The check uses contains, so the shown name may carry text around the API title.
        assertTrue(AppStart.idleUntil(main) { name.text.toString().contains(info.getString("title")) })

        val videos = tab<ChannelVideosFragment>(channel)
        val list = videos.requireView().findViewById<RecyclerView>(R.id.channel_videos)
        val latest = titles(AppStart.apiGet("v1/channels/$id/videos?sortBy=latest&page=1&limit=45"))
        // Waits until at least the first page's count of rows is in before reading the top row.
        assertTrue(AppStart.idleUntil(main) { list.isShown && list.adapter!!.itemCount >= latest.size })
        assertTrue(AppStart.rowTexts(main, list, 1).contains(latest.first()))

        // The popular chip reloads with sortBy=popular; the wait polls the top row until it shows
        // the popular list's first title, since the latest-sorted rows stay until the reload
        // lands.
        videos.requireView().findViewById<View>(R.id.chip_popular).performClick()
        val popular = titles(AppStart.apiGet("v1/channels/$id/videos?sortBy=popular&page=1&limit=45"))
        assertTrue(AppStart.idleUntil(main) { list.isShown && list.findViewHolderForAdapterPosition(0)?.let { popular.first() in AppStart.visibleTexts(it.itemView) } == true })
    }

    @Test
    fun playlistsAndAboutTabsFillFromTheApi() {
        val main = AppStart.launch() as MainActivity
        val channel = openChannel(main, "UCbvAydymStudio0000001")
        val pager = channel.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // Pager page 1 is the playlists tab; ViewPager2 creates tab fragments lazily, hence the
        // wait for it to be resumed.
        pager.currentItem = 1
        assertTrue(AppStart.idleUntil(main) { channel.childFragmentManager.fragments.any { it is ChannelPlaylistsFragment && it.isResumed } })
        val list = tab<ChannelPlaylistsFragment>(channel).requireView().findViewById<RecyclerView>(R.id.channel_playlists)
        val playlists = titles(AppStart.apiGet("v1/channels/UCbvAydymStudio0000001/playlists?page=1&limit=45"))
        assertTrue(AppStart.idleUntil(main) { list.isShown && list.adapter!!.itemCount >= playlists.size })
        assertTrue(AppStart.rowTexts(main, list, 1).contains(playlists.first()))

        channel.requireView().findViewById<View>(R.id.channel_nav_about).performClick()
        assertTrue(AppStart.idleUntil(main) { channel.childFragmentManager.fragments.any { it is ChannelDescFragment && it.isResumed } })
        val desc = tab<ChannelDescFragment>(channel).requireView().findViewById<TextView>(R.id.channel_desc)
        val info = AppStart.apiGet("v1/channels/UCbvAydymStudio0000001")
        // The about text must equal the API description exactly, not just contain it.
        assertTrue(AppStart.idleUntil(main) { desc.isShown && desc.text.toString() == info.getString("description") })
    }

    @Test
    fun subscribeAndUnsubscribeReachTheApi() {
        val user = SignedInUser()
        val main = AppStart.launch() as MainActivity
        val channel = openChannel(main, habar)
        val button = channel.requireView().findViewById<MaterialButton>(R.id.channel_subscribe)
        // Clicking before a listener is attached would do nothing, so the test waits for one.
        assertTrue(AppStart.idleUntil(main) { button.hasOnClickListeners() })
        button.performClick()
        // Success is read from the server through the signed-in user's call, not from the button's
        // look.
        assertTrue(AppStart.idleUntil(main) { user.call("GET", "v1/channels/$habar").getBoolean("isSubscribed") })

        // subscribed: the button offers a sheet whose last item unsubscribes
        button.performClick()
        // The sheet is found by the BaseBottomSheet class name used as its tag, and the test waits
        // until its view exists.
        assertTrue(AppStart.idleUntil(main) { main.supportFragmentManager.findFragmentByTag(tm.jan.beletvideo.ui.sheets.BaseBottomSheet::class.java.name)?.view != null })
        val sheet = main.supportFragmentManager.findFragmentByTag(tm.jan.beletvideo.ui.sheets.BaseBottomSheet::class.java.name)!!
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.options_recycler)
        // Waits until the last option's view holder is laid out, at position itemCount - 1.
        assertTrue(AppStart.idleUntil(main) { items.adapter != null && items.findViewHolderForAdapterPosition(items.adapter!!.itemCount - 1) != null })
        items.findViewHolderForAdapterPosition(items.adapter!!.itemCount - 1)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil(main) { !user.call("GET", "v1/channels/$habar").getBoolean("isSubscribed") })
    }

    @Test
    fun claimFromTheAboutTabReachesTheApiAsMultipart() {
        val main = AppStart.launch() as MainActivity
        // Here the signed-in user is created after launch but before the channel opens.
        SignedInUser()
        val channel = openChannel(main, habar)
        channel.requireView().findViewById<View>(R.id.channel_nav_about).performClick()
        assertTrue(AppStart.idleUntil(main) { channel.childFragmentManager.fragments.any { it is ChannelDescFragment && it.isResumed } })
        val about = tab<ChannelDescFragment>(channel)
        val claim = about.requireView().findViewById<View>(R.id.claim_channel)
        assertTrue(AppStart.idleUntil(main) { claim.isShown && claim.hasOnClickListeners() })
        claim.performClick()
        // AppealSheet holds its form as its first child fragment; the wait ends once that form has
        // a view.
        assertTrue(AppStart.idleUntil(main) { (about.childFragmentManager.findFragmentByTag(AppealSheet::class.java.name)?.childFragmentManager?.fragments?.firstOrNull()?.view) != null })
        val sheet = about.childFragmentManager.findFragmentByTag(AppealSheet::class.java.name)!!
        val form = sheet.childFragmentManager.fragments.first().requireView()
        form.findViewById<TextInputEditText>(R.id.entry_phone).setText("61234567")
        form.findViewById<TextInputEditText>(R.id.entry_name).setText("Aman Amanow")
        form.findViewById<TextInputEditText>(R.id.entry_email).setText("aman@example.com")
        form.findViewById<TextInputEditText>(R.id.entry_desc).setText("This is my channel")
        form.findViewById<View>(R.id.cl_send).performClick()

        // The form gives way to EndClaimFragment inside the sheet; only once that is resumed is
        // the stored record read.
        assertTrue(AppStart.idleUntil(main) { sheet.childFragmentManager.fragments.any { it is EndClaimFragment && it.isResumed } })
        // single() fails if no claim, or more than one, was recorded.
        val sent = AppStart.api.records("claims").single()
        assertEquals(habar, sent["channelYoutubeId"])
        assertEquals("Aman Amanow", sent["fullname"])
        assertEquals("This is my channel", sent["description"])
        assertEquals("aman@example.com", sent["email"])
    }
}
