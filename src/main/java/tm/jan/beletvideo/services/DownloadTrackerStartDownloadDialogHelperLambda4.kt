/*
 * Button listener that ignores which button was clicked and runs dismissCallback when one is set.
 */
package tm.jan.beletvideo.services

import android.content.DialogInterface

class DownloadTrackerStartDownloadDialogHelperLambda4(private val dialogHelper: DownloadTracker.StartDownloadDialogHelper) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialogHelper.dismissCallback?.also { it() }
    }
}
