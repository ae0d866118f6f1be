/*
 * Builds the player preferences screen from the player_settings XML and wires two entries:
 * changing the auto-fullscreen switch stores a true "player_change" flag through PreferenceHelper,
 * and tapping the captions entry opens the system captioning settings.
 */
package tm.jan.beletvideo.preferences

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.Preference.OnPreferenceClickListener
import androidx.preference.SwitchPreferenceCompat
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.BasePreferenceFragment
import tm.jan.beletvideo.ui.util.PreferenceHelper

class PlayerSettings: BasePreferenceFragment() {
    override val titleResourceId: Int = R.string.player

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        setPreferencesFromResource(R.xml.player_settings,s)
        // The flag is set on every change, whether the switch turns on or off, and returning true
        // lets the new value be saved.
        findPreference<SwitchPreferenceCompat>("auto_fullscreen")?.onPreferenceChangeListener =
            OnPreferenceChangeListener { _, _ ->
                PreferenceHelper.putBoolean("player_change", true)
                true
            }
        findPreference<Preference>("caption_settings")?.onPreferenceClickListener =
            OnPreferenceClickListener {
                try {
                    // If no activity handles the captioning settings action, the catch shows a
                    // short error toast instead of crashing.
                    startActivity(Intent(Settings.ACTION_CAPTIONING_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
                }
                // Returning true marks the click as handled.
                true
            }

    }
}
