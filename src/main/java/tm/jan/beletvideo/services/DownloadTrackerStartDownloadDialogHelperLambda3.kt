/*
 * Handles the confirm click of the download dialog. It applies the quality stored in
 * qualitySelected and the app's audio languages to the DownloadHelper, then estimates the file
 * size. If the tracker's remaining byte budget covers the estimate, it starts the download through
 * AltDownloadService and deducts the estimate.
 */
package tm.jan.beletvideo.services

import android.content.DialogInterface
import android.widget.Toast
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PreferenceHelper

class DownloadTrackerStartDownloadDialogHelperLambda3(
    private val helper: DownloadHelper,
    private val dialogHelper: DownloadTracker.StartDownloadDialogHelper,
    private val tracker: DownloadTracker,
    private val qualitySelected: AtomicReference<DefaultTrackSelector.Parameters?>,
    private val mediaItemTag: MediaItemTag,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            helper.clearTrackSelections(0)
            // This throws if no quality was picked in the list, and the catch below then shows the
            // error toast.
            helper.addTrackSelection(0, qualitySelected.get()!!)
            // Each language is requested both as audio and as text, and false leaves out text
            // tracks with an undetermined language.
            Localization.audioLanguages.also { languages ->
                helper.addAudioLanguagesToSelection(*languages.toTypedArray())
                helper.addTextLanguagesToSelection(false, *languages.toTypedArray())
            }
        } catch (e: Exception) {
            Timber.tag(dialogHelper.TAG()).e("Exception: $e")
            Toast.makeText(
                tracker.applicationContext,
                R.string.download_start_error, Toast.LENGTH_LONG
            ).show()
            // Returning here skips positiveCallback, which both branches below reach.
            return
        }
        // Estimated download size in bytes from the selected bitrate and the duration
        val estimatedSpace =
            (qualitySelected.get()!!.maxVideoBitrate * mediaItemTag.duration) / 1000 / 8
        // The check is strictly greater, so an estimate equal to the remaining budget is refused.
        if (tracker.availableBytesLeft > estimatedSpace) {
            val mediaItem = dialogHelper.mediaItem
            // The download id comes from the media item's own tag, not from mediaItemTag.
            val tag = mediaItem.localConfiguration?.tag as MediaItemTag

            val request = dialogHelper.downloadHelper.getDownloadRequest(
                tag.videoId,
                estimatedSpace.toString().toByteArray()
            )
            val applicationContext = tracker.applicationContext
            Util.startForegroundService(
                applicationContext,
                DownloadService.buildAddDownloadIntent(
                    applicationContext,
                    AltDownloadService::class.java,
                    request,  /* foreground= */
                    true
                )
            )
            // Deducting the estimate makes later space checks against this tracker see the reduced
            // budget.
            tracker.availableBytesLeft -=
                estimatedSpace
            val height = qualitySelected.get()!!.maxVideoHeight
            // The chosen height is saved as limit_hls, and commit writes it synchronously.
            PreferenceHelper.getSettings()
                .edit().putInt("limit_hls", height)
                .commit()
            Timber.tag(dialogHelper.TAG())
                .e("availableBytesLeft after calculation: ${tracker.availableBytesLeft}")
        } else {
            Toast.makeText(
                dialogHelper.context,
                R.string.download_space_warning,
                Toast.LENGTH_LONG
            ).show()
        }
        dialogHelper.positiveCallback?.also { it() }
    }
}
