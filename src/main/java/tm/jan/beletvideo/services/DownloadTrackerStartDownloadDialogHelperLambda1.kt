/*
 * Dismiss listener that runs the dialog helper's dismissCallback when one is set, and otherwise
 * does nothing.
 */
package tm.jan.beletvideo.services

import android.content.DialogInterface

class DownloadTrackerStartDownloadDialogHelperLambda1(private val dialogHelper: DownloadTracker.StartDownloadDialogHelper) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        dialogHelper.dismissCallback?.also { it() }
    }
}
