/*
 * Builds a dialog that offers a newer app version. The positive button opens a store page built
 * from this app's package name, and the negative button opens a fixed web download page. The
 * neutral button has no listener and only closes the dialog.
 */
package tm.jan.beletvideo.ui.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.Utils

class UpdateDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is shown as soon as it is built, and the same instance is returned.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.update_version))
            .setMessage(getString(R.string.new_version_details))
            .setPositiveButton(getString(R.string.new_version_play)) { _, _ ->
                Utils.openLinkFromHref(requireContext(), "https://play.google.com/store/apps/details?id=${getContext()?.packageName}")
            }.setNegativeButton(R.string.new_version_web) { _, _ ->
                Utils.openLinkFromHref(requireContext(), "https://apk.streamapp.example/mobile")
            }.setNeutralButton(getString(R.string.new_version_available_not_now), null)
            .show()
    }


}
