package tm.jan.beletvideo.ui.fragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.MainActivity

/** J12: a signed-in user's subscriptions tab shows the API's feed, filters it by content type, and lists all subscribed channels. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsFragmentTest {
    private fun feedIds(user: SignedInUser, filter: String = ""): List<String> {
        val content = user.call("GET", "v1/feed/subscriptions?page=1&limit=45$filter").getJSONArray("content")
        return (0 until content.length()).map { content.getJSONObject(it).getString("youtubeId") }
    }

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
    fun subscriptionsTabShowsTheFeedAndFiltersItByContentType() {
        val main = AppStart.launch() as MainActivity
        val user = signInAndSubscribe()
        val subs = openSubscriptionsTab(main)
        val ids = { subs.contentsAdapter.snapshot().items.map { it.youtubeId } }
        val all = feedIds(user)
        assertTrue(all.isNotEmpty())
        assertTrue(AppStart.idleUntil(main) { ids() == all })
        assertTrue(AppStart.idleUntil(main) { subs.binding.subChannels.adapter?.itemCount == channels.size })

        val filterBar = subs.binding.filterBar
        filterBar.chipContentType.performClick()
        val menu = filterBar.contentTypeMenuHint
        assertTrue(AppStart.idleUntil(main) { menu.isPopupShowing })
        menu.listSelection = 1
        menu.performCompletion()
        assertEquals("Konserler", menu.text.toString())
        val concerts = feedIds(user, "&contentType=KONSERTLER")
        assertTrue(concerts.isNotEmpty() && concerts != all)
        assertTrue(AppStart.idleUntil(main) { ids() == concerts })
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
        val content = user.call("GET", "v1/feed/channels?page=1&limit=30").getJSONArray("content")
        val titles = (0 until content.length()).map { content.getJSONObject(it).getString("title") }
        assertEquals(channels.size, titles.size)
        assertTrue(AppStart.idleUntil(main) { AppStart.visibleTexts(list).map { it.trim() }.containsAll(titles) })
    }
}
