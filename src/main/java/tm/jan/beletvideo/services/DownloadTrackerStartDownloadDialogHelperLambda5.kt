/*
 * Cancel listener that runs the dialog helper's dismissCallback when one is set, and otherwise
 * does nothing.
 */
package tm.jan.beletvideo.services

import android.content.DialogInterface

class DownloadTrackerStartDownloadDialogHelperLambda5(private val dialogHelper: DownloadTracker.StartDownloadDialogHelper) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dialogHelper.dismissCallback?.also { it() }
    }
}
