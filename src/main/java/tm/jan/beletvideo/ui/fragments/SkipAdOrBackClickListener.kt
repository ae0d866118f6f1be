/*
 * Dispatches by kind. 0 skips the current ad through the PlayerFragment's ads loader when one
 * exists, and any other value sends a back press to a SettingsActivity.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.ui.activities.SettingsActivity

class SkipAdOrBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as PlayerFragment).clientSideAdsLoader?.skipAd()
            else -> (target as SettingsActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
