/*
 * Click listener with three actions chosen by caseId: 0 shows a device information dialog on the
 * about screen, 1 resets a player fragment's full-screen state, and any other value launches a
 * picker for images only. Generic types are erased, so the suppressed unchecked cast checks only
 * that target is an ActivityResultLauncher, not its request type.
 */
package tm.jan.beletvideo.ui.activities

import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.fragments.PlayerFragment

class AboutActivityLambda6(val target: Any, val caseId: Int) : View.OnClickListener {

    // Shared listener; caseId selects which click action runs on target.
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val activity = target as AboutActivity
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val brand = Build.BRAND
                val release = Build.VERSION.RELEASE
                // The version text comes from the version_info resource, formatted with the two
                // literal values as its arguments.
                val versionInfo = activity.getString(R.string.version_info, "1.4.8", 48)
                // The copy button's listener receives this same string, so the copied text always
                // matches what the dialog shows.
                val message = "Manufacturer: " + manufacturer + "\nModel: " + model + "\nBrand: " + brand +
                    "\nOS: Android " + release + "\nApp: v" + versionInfo
                val dialogBuilder = MaterialAlertDialogBuilder(activity)
                dialogBuilder.setTitle(R.string.device_info)
                dialogBuilder.setMessage(message)
                dialogBuilder.setNegativeButton(R.string.okay, null)
                    .setPositiveButton(R.string.copy, AboutActivityLambda16(activity, message))
                    .show()
            }
            1 -> {
                val fragment = target as PlayerFragment
                fragment.resetFullScreen()
            }
            else -> {
                val pickMedia = target as ActivityResultLauncher<PickVisualMediaRequest>
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
    }
}
