package tm.jan.beletvideo.ui.activities

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart

/** The launcher checks the version against the API and opens the main screen or the update screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @After
    fun resetVersions() {
        AppStart.api.setMinVersion(0)
        AppStart.api.setLatestVersion(0)
    }

    @Test
    fun currentVersionOpensMainActivity() {
        val next = AppStart.launchWelcome()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("updateAvailable", true))
    }

    @Test
    fun newerVersionIsPassedOnToMainActivity() {
        // With latest set to 49, MainActivity still opens but receives updateAvailable = true.
        AppStart.api.setLatestVersion(49)
        val next = AppStart.launchWelcome()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("updateAvailable", false))
    }

    @Test
    fun requiredUpdateOpensUpdateActivity() {
        AppStart.api.setMinVersion(49)
        // A minimum of 49 makes launch end on UpdateActivity instead of MainActivity.
        assertTrue(AppStart.launch() is UpdateActivity)
    }
}
