/*
 * Signs a user in through the API, subscribes to fixed channels, and checks MainActivity's
 * subscriptions tab against the same feed requests made directly. feedIds builds the expected id
 * list for an optional query suffix. signInAndSubscribe and openSubscriptionsTab set up each test
 * in that order after launch. pullToRefresh fires the screen's refresh listener directly. Expected
 * lists keep the API's order and are compared with list equality, so both order and content must
 * match.
 */
package tm.jan.beletvideo.ui.fragments

import com.google.android.material.chip.Chip
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.MainActivity

/**
 * A signed-in user's subscriptions tab shows the API's feed, narrows it by each filter pick (the whole feed again
 * when the chip is unchecked), fetches again when pulled, and lists all subscribed channels.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsFragmentTest {
    /**
     * filter is appended to the query as given, so it must begin with "&". The empty default asks
     * for the unfiltered feed.
     */
    private fun feedIds(user: SignedInUser, filter: String = ""): List<String> {
        val content = user.call("GET", "v1/feed/subscriptions?page=1&limit=45$filter").getJSONArray("content")
        return (0 until content.length()).map { content.getJSONObject(it).getString("youtubeId") }
    }

    /**
     * Its size is the expected number of channel rows in the tab.
     */
    private val channels = listOf("UCbvAydymStudio0000001", "UCbvArenaSport00000002")

    /** Signs in through the API, as the app stores it, and subscribes to [channels]. */
    private fun signInAndSubscribe() = SignedInUser().also { user ->
        channels.forEach { user.call("POST", "v1/channels/$it/subscription?action=subscribe") }
    }

    private fun openSubscriptionsTab(main: MainActivity): SubscriptionsFragment {
        main.binding.bottomNav.selectedItemId = R.id.subscriptionsFragment
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is SubscriptionsFragment })
        return AppStart.shownFragment(main) as SubscriptionsFragment
    }

    @Test
    fun subscriptionsTabShowsTheFeedAndNarrowsItByEachFilterPick() {
        val main = AppStart.launch() as MainActivity
        val user = signInAndSubscribe()
        val subs = openSubscriptionsTab(main)
        // The snapshot is read again on every poll, so the lambda tracks each reload.
        val ids = { subs.contentsAdapter.snapshot().items.map { it.youtubeId } }
        val all = feedIds(user)
        // A non-empty feed keeps the equality checks below from passing with two empty lists.
        assertTrue(all.isNotEmpty())
        assertTrue(AppStart.idleUntil(main) { ids() == all })
        assertTrue(AppStart.idleUntil(main) { subs.binding.subChannels.adapter?.itemCount == channels.size })
        assertTrue(AppStart.idleUntil(main) { !subs.binding.shimmerChannels.isShown && !subs.binding.shimmerSubChips.isShown })

        val filterBar = subs.binding.filterBar
        // Opens the chip's dropdown and selects row item, which performCompletion applies as a tap
        // would. The expected feed must be non-empty and differ from the full one, so the pick
        // visibly narrows the list.
        fun pick(chip: Chip, menu: MaterialAutoCompleteTextView, item: Int, filter: String) {
            chip.performClick()
            assertTrue(AppStart.idleUntil(main) { menu.isPopupShowing })
            menu.listSelection = item
            menu.performCompletion()
            val narrowed = feedIds(user, filter)
            assertTrue(narrowed.isNotEmpty() && narrowed != all)
            assertTrue(AppStart.idleUntil(main) { ids() == narrowed })
        }
        pick(filterBar.chipContentType, filterBar.contentTypeMenuHint, 1, "&contentType=KONSERTLER")
        assertEquals("Konserler", filterBar.contentTypeMenuHint.text.toString())
        // The expected feed carries only the category filter, so a category pick is expected to
        // replace the content-type pick, not combine with it.
        pick(filterBar.chipCategory, filterBar.categoryMenuHint, 1, "&category=Sport")
        // A second click on the checked chip unchecks it, and the full feed must return with no
        // filter left.
        filterBar.chipCategory.performClick()
        assertTrue(AppStart.idleUntil(main) { ids() == all })
    }

    /**
     * A pull's end: SwipeRefreshLayout calls its listener when the spinner's view animation ends, which
     * this host does not draw; so the listener the screen gave it is called as that end calls it.
     */
    private fun pullToRefresh(view: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun pullToRefreshFetchesAgainAndAChannelTapStillPicksIt() {
        val main = AppStart.launch() as MainActivity
        val user = signInAndSubscribe()
        val subs = openSubscriptionsTab(main)
        val binding = subs.binding
        assertTrue(AppStart.idleUntil(main) { binding.subChannels.adapter?.itemCount == channels.size })
        val news = "UCbvHabar24News0000003"
        // This subscription is made through the API only, so the app can show it only after
        // fetching again.
        user.call("POST", "v1/channels/$news/subscription?action=subscribe")
        pullToRefresh(binding.subRefresh)
        assertTrue(AppStart.idleUntil(main) { binding.subChannels.adapter?.itemCount == channels.size + 1 })
        // The feed is compared with a fresh request, since the new channel may add videos.
        assertTrue(AppStart.idleUntil(main) { subs.contentsAdapter.snapshot().items.map { it.youtubeId } == feedIds(user) })

        // The newest subscription comes first; a tap picks it and shows the button to its channel
        binding.subChannels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil(main) { binding.viewChannel.isShown })
        binding.viewChannel.performClick()
        // The opened channel must be news, which proves row 0 was the newest subscription.
        assertTrue(AppStart.idleUntil(main) { (AppStart.shownFragment(main) as? ChannelFragment)?.arguments?.getString("channelId") == news })
    }

    @Test
    fun allChannelsListsTheSubscribedChannelsFromTheApi() {
        val main = AppStart.launch() as MainActivity
        val user = signInAndSubscribe()
        val subs = openSubscriptionsTab(main)
        assertTrue(AppStart.idleUntil(main) { subs._binding?.showAllChannels?.isShown == true })
        subs.binding.showAllChannels.performClick()
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is AllSubsFragment })
        val list = AppStart.shownFragment(main).requireView().findViewById<RecyclerView>(R.id.subscriptionsRecView)
        // The expected titles come from the API's first page of 30 channels.
        val content = user.call("GET", "v1/feed/channels?page=1&limit=30").getJSONArray("content")
        val titles = (0 until content.length()).map { content.getJSONObject(it).getString("title") }
        // The API must list exactly the subscribed channels before the screen is checked against
        // it.
        assertEquals(channels.size, titles.size)
        // Texts are trimmed and checked with containsAll, so row padding and other labels on
        // screen do not fail the match.
        assertTrue(AppStart.idleUntil(main) { AppStart.visibleTexts(list).map { it.trim() }.containsAll(titles) })
    }
}
