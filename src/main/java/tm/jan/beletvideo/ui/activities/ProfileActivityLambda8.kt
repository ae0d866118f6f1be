/*
 * Signs out on a dialog click by clearing the auth preferences and setting "is_reset_settings" for
 * ProfileActivity's back handler, then shows a toast and recreates the activity.
 */
package tm.jan.beletvideo.ui.activities

import android.content.DialogInterface
import androidx.core.content.edit
import tm.jan.beletvideo.ui.extensions.toastFromMainThread
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.PreferenceHelper

class ProfileActivityLambda8(private val activity: ProfileActivity): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PreferenceHelper.authSettings.edit {
            clear()
        }
        PreferenceHelper.putBoolean("is_reset_settings", true)
        activity.toastFromMainThread(R.string.signed_out)
        activity.recreate()
    }

}
