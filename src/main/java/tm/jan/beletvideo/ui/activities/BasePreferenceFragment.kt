package tm.jan.beletvideo.ui.activities

import androidx.annotation.StringRes
import androidx.preference.PreferenceFragmentCompat

/** A settings screen of SettingsActivity; its title goes to the activity's toolbar. */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    @get:StringRes
    abstract val titleResourceId: Int

    override fun onStart() {
        super.onStart()
        (activity as? SettingsActivity)?.binding?.toolbar?.title = getString(titleResourceId)
    }
}
