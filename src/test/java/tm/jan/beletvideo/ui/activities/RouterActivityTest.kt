/*
 * Drives the manifest's intent filters through the package manager, then the app's start, to check
 * where shared and opened links land. Each test resolves its intent with queryIntentActivities,
 * which must match exactly one activity, starts that activity and hands the intent it starts on to
 * AppStart.launch; the expected content is read from the replacement directly.
 */
package tm.jan.beletvideo.ui.activities

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.fragments.ChannelFragment
import tm.jan.beletvideo.ui.fragments.SearchResultFragment

/** A shared channel link goes through the manifest's filter to RouterActivity, then the launcher, and opens the channel; an opened link opens its screen. */
@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {
    @Test
    fun sharedChannelLinkOpensTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://stream.example/channel/UCbvArenaSport00000002/tk")
        // single() fails if the filter matches no activity or more than one.
        val target = app.packageManager.queryIntentActivities(shared, 0).single().activityInfo
        assertEquals(RouterActivity::class.java.name, target.name)

        // setClassName makes the intent explicit for the resolved activity; RouterActivity must
        // then start WelcomeActivity with it.
        Robolectric.buildActivity(RouterActivity::class.java, shared.setClassName(app, target.name)).setup()
        val welcome = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component?.className)
        val main = AppStart.launch(welcome) as MainActivity

        // ChannelFragment must become the navigation host's first fragment within the default 20
        // seconds.
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ChannelFragment })
        val name = AppStart.shownFragment(main).requireView().findViewById<TextView>(R.id.channel_name)
        val title = AppStart.apiGet("v1/channels/UCbvArenaSport00000002").getString("title")
        // Polls because the channel title can arrive after the fragment is already shown.
        assertTrue(AppStart.idleUntil(main) { name.text.toString().contains(title) })
    }

    /** Opens [url] as a browser does: the activity the manifest's filter picks, then the start it hands on to. */
    private fun openLink(url: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.queryIntentActivities(link, 0).single().activityInfo
        Robolectric.buildActivity(RouterActivity::class.java, link.setClassName(app, target.name)).setup()
        // The cast fails if the start leads to any activity other than MainActivity.
        return AppStart.launch(shadowOf(app).nextStartedActivity) as MainActivity
    }

    @Test
    fun openedQrLinkAsksToSignInWithThatCode() {
        val app = RuntimeEnvironment.getApplication()
        // Recorded intents are popped in order; generateSequence stops at the first null, so if no
        // RegisterActivity intent was recorded, first() throws.
        openLink("https://stream.example/register/qrCode/qr4711")
        // MainActivity also asks for the notification permission at its start
        val register = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == RegisterActivity::class.java.name }
        // qr4711 is the last path segment of the opened link.
        assertEquals("qr4711", register.getStringExtra("qrCodeAdd"))
    }

    @Test
    fun openedResultsLinkShowsTheSearchResultsForItsQuery() {
        val main = openLink("https://stream.example/results?search_query=sport")

        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is SearchResultFragment })
        val results = AppStart.shownFragment(main) as SearchResultFragment
        // The query and page size the search screen is expected to request: type all, 45 per page.
        val content = AppStart.apiGet("v1/search?searchQuery=sport&type=all&page=1&limit=45").getJSONArray("content")
        val found = (0 until content.length()).map { content.getJSONObject(it).getString("youtubeId") }
        assertTrue(found.isNotEmpty())
        // Compares ids in order against the adapter's current paging snapshot, so the ranking must
        // match as well.
        assertTrue(AppStart.idleUntil(main) { results.searchAdapter.snapshot().items.map { it.youtubeId } == found })
    }
}
