/*
 * Checks IntentHelper.resolveType on links to the stream.example host. Each known path or query
 * gives an intent whose extra holds the id taken from the link. A link with an unknown path, or
 * without its query, gives null.
 */
package tm.jan.beletvideo.ui.util

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentHelperTest {
    /**
     * Each call starts from a new empty Intent, so no case sees extras that another case set.
     */
    private fun resolve(link: String): Intent? = IntentHelper.resolveType(Intent(), Uri.parse(link))

    @Test
    fun sharedLinksCarryTheirIds() {
        assertEquals("UCabc", resolve("https://stream.example/channel/UCabc/tk")!!.getStringExtra("channelId"))
        assertEquals("PL1", resolve("https://stream.example/playlist?list=PL1")!!.getStringExtra("playlistId"))
        // A watch link's source parameter goes into sourceList, next to videoId.
        val watch = resolve("https://stream.example/watch?v=vid1&source=PL1")!!
        assertEquals("vid1", watch.getStringExtra("videoId"))
        assertEquals("PL1", watch.getStringExtra("sourceList"))
        assertEquals("cats", resolve("https://stream.example/results?search_query=cats")!!.getStringExtra("query"))
        assertEquals("code42", resolve("https://stream.example/register/qrCode/code42")!!.getStringExtra("qrCodeSignIn"))
    }

    @Test
    fun unknownOrQuerylessLinksAreNotResolved() {
        assertNull(resolve("https://stream.example/about"))
        // A watch path without its v query is not resolved.
        assertNull(resolve("https://stream.example/watch"))
    }
}
