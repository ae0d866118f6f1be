/*
 * Walks the app's screens by hand: each click only records an intent that Robolectric does not
 * start, so the test builds every next activity from nextStartedActivity itself.
 */
package tm.jan.beletvideo.ui.activities

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R

/** The profile's help leads to About, whose privacy policy opens in WebViewActivity. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun policyOpensItsPageInTheWebView() {
        val main = AppStart.launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The menu handler is called directly with a fake item; no menu is inflated for it.
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_profile))
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, app.nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.help_belet).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, app.nextStartedActivity).setup().get()
        about.findViewById<View>(R.id.policy).performClick()

        val page = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        // The WebView must have loaded exactly the URL handed over as web_url, as Robolectric's
        // shadow records it.
        assertEquals(page.getStringExtra("web_url"), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The toolbar shows the privacy_policy string as its title.
        assertEquals(about.getString(R.string.privacy_policy), web.binding.webToolbar.title.toString())
    }
}
