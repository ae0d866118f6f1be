/*
 * Records the quality picked in the download dialog. The clicked format's size and bitrate become
 * both the minimum and the maximum of new track selection parameters, which are stored in the
 * shared qualitySelected reference for the confirm handler.
 */
package tm.jan.beletvideo.services

import android.content.DialogInterface
import androidx.media3.common.Format
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber
import tm.jan.beletvideo.ui.extensions.TAG

class DownloadTrackerStartDownloadDialogHelperLambda2(
    private val downloadList: List<Format>,
    private val qualitySelected: AtomicReference<DefaultTrackSelector.Parameters?>,
    private val dialogHelper: DownloadTracker.StartDownloadDialogHelper,
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which is used as an index, so the dialog items must follow downloadList's order.
        val format = downloadList[which]
        // Building from a fresh DefaultTrackSelector's defaults means earlier picks do not carry
        // over.
        val trackSelectionParametersBuilder = DefaultTrackSelector(dialogHelper.context).parameters
            .buildUpon()
        trackSelectionParametersBuilder.setMinVideoSize(format.width, format.height)
        trackSelectionParametersBuilder.setMinVideoBitrate(format.bitrate)
        trackSelectionParametersBuilder.setMaxVideoSize(format.width, format.height)
        trackSelectionParametersBuilder.setMaxVideoBitrate(format.bitrate)
        qualitySelected.set(trackSelectionParametersBuilder.build())
        Timber.tag(dialogHelper.TAG())
            .e("format Selected= width: ${format.width}, height: ${format.height}")
    }
}
