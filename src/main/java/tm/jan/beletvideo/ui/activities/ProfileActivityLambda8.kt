package tm.jan.beletvideo.ui.activities

import android.content.DialogInterface
import androidx.core.content.edit
import com.google.android.gms.internal.measurement.zzbe
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.PreferenceHelper

class ProfileActivityLambda8(private val activity: ProfileActivity): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PreferenceHelper.authSettings.edit {
            clear()
        }
        PreferenceHelper.putBoolean("is_reset_settings", true)
        zzbe.toastFromMainThread(activity, R.string.signed_out)
        activity.recreate()
    }

}
