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

/** J17: a shared channel link goes through the manifest's filter to RouterActivity, then the launcher, and opens the channel. */
@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {
    @Test
    fun sharedChannelLinkOpensTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://stream.example/channel/UCbvArenaSport00000002/tk")
        val target = app.packageManager.queryIntentActivities(shared, 0).single().activityInfo
        assertEquals(RouterActivity::class.java.name, target.name)

        Robolectric.buildActivity(RouterActivity::class.java, shared.setClassName(app, target.name)).setup()
        val welcome = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component?.className)
        val main = AppStart.launch(welcome) as MainActivity

        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ChannelFragment })
        val name = AppStart.shownFragment(main).requireView().findViewById<TextView>(R.id.channel_name)
        val title = AppStart.apiGet("v1/channels/UCbvArenaSport00000002").getString("title")
        assertTrue(AppStart.idleUntil(main) { name.text.toString().contains(title) })
    }

    @Test
    fun openedQrLinkAsksToSignInWithThatCode() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://stream.example/register/qrCode/qr4711"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.queryIntentActivities(link, 0).single().activityInfo
        Robolectric.buildActivity(RouterActivity::class.java, link.setClassName(app, target.name)).setup()
        AppStart.launch(shadowOf(app).nextStartedActivity)
        val register = shadowOf(app).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, register.component?.className)
        assertEquals("qr4711", register.getStringExtra("qrCodeAdd"))
    }
}
