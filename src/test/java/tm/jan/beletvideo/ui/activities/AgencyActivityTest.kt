/*
 * Follows the settings' agencies preference to AgencyActivity and checks that its list shows every
 * agency name the replacement returns for the first page. The expected names come from a direct
 * GET of the same endpoint, so the test holds for whatever data the replacement has.
 */
package tm.jan.beletvideo.ui.activities

import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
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
import tm.jan.beletvideo.preferences.MainSettings

/** The settings open the advertising agencies, listed from the API. */
@RunWith(RobolectricTestRunner::class)
class AgencyActivityTest {
    @Test
    fun settingsOpenTheAgenciesListedFromTheApi() {
        val main = AppStart.launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, app.nextStartedActivity).setup().get()
        (settings.supportFragmentManager.findFragmentById(R.id.settings) as MainSettings)
            .findPreference<Preference>("agencies")!!.performClick()
        val next = app.nextStartedActivity
        assertEquals(AgencyActivity::class.java.name, next.component?.className)
        val agencies = Robolectric.buildActivity(AgencyActivity::class.java, next).setup().get()

        // The test assumes the app's list holds exactly this first page of at most 15; a different
        // page size in the app would break the count check.
        val listed = AppStart.apiGet("v1/agencies?page=1&limit=15").getJSONArray("agencies")
        val names = (0 until listed.length()).map { listed.getJSONObject(it).getString("fullName") }
        assertTrue(names.isNotEmpty())
        val recView = agencies.findViewById<RecyclerView>(R.id.rec_agencies)
        // Waits until the adapter has as many rows as the API listed.
        assertTrue(AppStart.idleUntil(agencies) { recView.adapter!!.itemCount == names.size })
        // rowTexts scrolls to each row, since rows off screen have no view holder to read.
        assertTrue(AppStart.rowTexts(agencies, recView, names.size).containsAll(names))
    }
}
