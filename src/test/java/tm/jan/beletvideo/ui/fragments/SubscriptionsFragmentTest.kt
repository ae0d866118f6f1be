package tm.jan.beletvideo.ui.fragments

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.util.PreferenceHelper
import java.net.HttpURLConnection
import java.net.URL

/** J12: a signed-in user's subscriptions tab shows the API's feed, filters it by content type, and lists all subscribed channels. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsFragmentTest {
    private fun call(method: String, path: String, token: String? = null, body: String? = null): JSONObject {
        val connection = URL(AppStart.api.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    private fun feedIds(token: String, filter: String = ""): List<String> {
        val content = call("GET", "v1/feed/subscriptions?page=1&limit=45$filter", token).getJSONArray("content")
        return (0 until content.length()).map { content.getJSONObject(it).getString("youtubeId") }
    }

    private val channels = listOf("UCbvAydymStudio0000001", "UCbvArenaSport00000002")

    /** Signs in through the API, stores the token as LoginViewModel does, and subscribes to [channels]. */
    private fun signInAndSubscribe(): String {
        val phone = 99361234567L
        val session = call("POST", "v1/auth/signIn", body = """{"phone":"$phone","otpType":"sms"}""").getString("token")
        val code = AppStart.api.otpCode(phone)
        val token = call("POST", "v1/auth/checkCode", body = """{"token":"$session","code":"$code"}""").getString("accessToken")
        channels.forEach { call("POST", "v1/channels/$it/subscription?action=subscribe", token) }
        PreferenceHelper.setToken("Bearer $token")
        return token
    }

    private fun openSubscriptionsTab(main: MainActivity): SubscriptionsFragment {
        main.binding.bottomNav.selectedItemId = R.id.subscriptionsFragment
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is SubscriptionsFragment })
        return AppStart.shownFragment(main) as SubscriptionsFragment
    }

    @Test
    fun subscriptionsTabShowsTheFeedAndFiltersItByContentType() {
        val main = AppStart.launch() as MainActivity
        val token = signInAndSubscribe()
        val subs = openSubscriptionsTab(main)
        val ids = { subs.contentsAdapter.snapshot().items.map { it.youtubeId } }
        val all = feedIds(token)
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
        val concerts = feedIds(token, "&contentType=KONSERTLER")
        assertTrue(concerts.isNotEmpty() && concerts != all)
        assertTrue(AppStart.idleUntil(main) { ids() == concerts })
    }

    @Test
    fun allChannelsListsTheSubscribedChannelsFromTheApi() {
        val main = AppStart.launch() as MainActivity
        val token = signInAndSubscribe()
        val subs = openSubscriptionsTab(main)
        assertTrue(AppStart.idleUntil(main) { subs._binding?.showAllChannels?.isShown == true })
        subs.binding.showAllChannels.performClick()
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is AllSubsFragment })
        val list = AppStart.shownFragment(main).requireView().findViewById<RecyclerView>(R.id.subscriptionsRecView)
        val content = call("GET", "v1/feed/channels?page=1&limit=30", token).getJSONArray("content")
        val titles = (0 until content.length()).map { content.getJSONObject(it).getString("title") }
        assertEquals(channels.size, titles.size)
        assertTrue(AppStart.idleUntil(main) { AppStart.visibleTexts(list).map { it.trim() }.containsAll(titles) })
    }
}
