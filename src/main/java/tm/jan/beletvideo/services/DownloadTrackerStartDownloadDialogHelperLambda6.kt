/*
 * When the track selection dialog is dismissed, this clears the helper's reference to it and
 * releases its DownloadHelper. It runs dismissCallback only when the helper is not in modal view.
 */
package tm.jan.beletvideo.services

import android.content.DialogInterface

class DownloadTrackerStartDownloadDialogHelperLambda6(private val dialogHelper: DownloadTracker.StartDownloadDialogHelper) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        dialogHelper.trackSelectionDialog = null
        dialogHelper.downloadHelper.release()
        if (!dialogHelper.isModalView){
            dialogHelper.dismissCallback?.also { it() }
        }
    }

}
