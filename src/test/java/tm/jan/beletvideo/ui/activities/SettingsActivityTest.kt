/*
 * Opens SettingsActivity from the main screen's settings menu item and flips the restricted-mode
 * switch in its MainSettings fragment. It then checks that the value was stored through
 * PreferenceHelper. Finally it sends one request through the shared OkHttp client to a local HTTP
 * server and reads back the RestrictedMode header, which the server's handler puts into a queue.
 * The switch is flipped before the request because the header is expected to carry the stored
 * preference.
 */
package tm.jan.beletvideo.ui.activities

import androidx.preference.SwitchPreferenceCompat
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.di.client
import tm.jan.beletvideo.preferences.MainSettings
import tm.jan.beletvideo.ui.util.PreferenceHelper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** A setting changed on the settings screen is kept, and the app's requests carry it. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun restrictedModeIsKeptAndSentWithTheRequests() {
        val main = AppStart.launch()
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        // The menu item only starts an intent, and Robolectric records it instead of launching it,
        // so SettingsActivity is built from that same recorded intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val restricted = (settings.supportFragmentManager.findFragmentById(R.id.settings) as MainSettings)
            .findPreference<SwitchPreferenceCompat>("restricted_mode")!!
        // A fresh run starts with the switch off, so a single click must turn it on.
        assertFalse(restricted.isChecked)
        restricted.performClick()
        assertTrue(PreferenceHelper.getBoolean("restricted_mode", false))

        // Capacity one suits the single request; the poll below waits up to five seconds, and if
        // no request arrives it returns null, which fails the assertEquals.
        val seen = ArrayBlockingQueue<Headers>(1)
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A 204 status with length -1 sends no body, so the call ends as soon as the headers are
        // written.
        server.createContext("/") { exchange -> seen.add(exchange.requestHeaders); exchange.sendResponseHeaders(204, -1); exchange.close() }
        server.start()
        try {
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/").build()).execute().close()
        } finally {
            server.stop(0)
        }
        assertEquals("true", seen.poll(5, TimeUnit.SECONDS)?.getFirst("RestrictedMode"))
    }
}
