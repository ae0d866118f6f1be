/*
 * Builds the main settings screen from its XML and wires three entries. A theme change re-themes
 * the app on the view's next frame, and a language change sets the lang_change flag in
 * preferences. A tap on the player entry swaps this screen for the player settings in the same
 * container.
 */
package tm.jan.beletvideo.preferences

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.Preference.OnPreferenceClickListener
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.BasePreferenceFragment
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.ThemeHelper

class MainSettings : BasePreferenceFragment() {
    override val titleResourceId: Int = R.string.settings

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        setPreferencesFromResource(R.xml.main_settings, s)
        findPreference<Preference>("theme_toggle")?.onPreferenceChangeListener =
            OnPreferenceChangeListener { _, _ ->
                view?.post { ThemeHelper.updateTheme() }
                // Returning true accepts the change, so the preference stores the value.
                true
            }
        findPreference<Preference>("language")?.onPreferenceChangeListener =
            OnPreferenceChangeListener { _, _ ->
                PreferenceHelper.putBoolean("lang_change", true)
                true
            }
        findPreference<Preference>("player")?.onPreferenceClickListener =
            OnPreferenceClickListener {
                // The replace targets the activity's settings container, and the toolbar title
                // then follows the new screen's onStart.
                parentFragmentManager.commit { replace(R.id.settings, PlayerSettings::class.java, null) }
                true
            }
    }
}
