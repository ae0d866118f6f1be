/*
 * Keeps a map from request URI to the latest Download. The map is loaded from the download index
 * at construction and updated by a DownloadManager listener, which also passes each change or
 * removal to registered listeners. Starting a download goes through StartDownloadDialogHelper: it
 * prepares a DownloadHelper, then shows the distinct video heights in a single-choice dialog and
 * builds track selector parameters pinned to one format. A popup menu offers cancel, delete, pause
 * or resume depending on the download's state, and sends stop reasons through the download
 * service. availableBytesLeft begins as free space in the download directory and changes only
 * through the listener's arithmetic.
 */
package tm.jan.beletvideo.services

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.StatFs
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.Download.STATE_COMPLETED
import androidx.media3.exoplayer.offline.Download.STATE_DOWNLOADING
import androidx.media3.exoplayer.offline.Download.STATE_FAILED
import androidx.media3.exoplayer.offline.Download.STATE_QUEUED
import androidx.media3.exoplayer.offline.Download.STATE_STOPPED
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.R.id.cancel_download
import tm.jan.beletvideo.R.id.delete_download
import tm.jan.beletvideo.R.id.pause_download
import tm.jan.beletvideo.R.id.resume_download
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.Utils

/** Tracks media that has been downloaded. */
class DownloadTracker(
  context: Context,
  val httpDataSourceFactory: HttpDataSource.Factory?,
  val downloadManager: DownloadManager
) {

  /**
   * Called with the affected download after each change and each removal reported by the manager
   * listener.
   */
  interface Listener {

    fun onDownloadsChanged(changedDownload: Download)
  }

  val applicationContext: Context = context.applicationContext
  var startDownloadDialogHelper: StartDownloadDialogHelper? = null
  /**
   * Copy-on-write, so the notification loops iterate over a snapshot, and listeners added or
   * removed meanwhile cause no ConcurrentModificationException.
   */
  val listeners = CopyOnWriteArraySet<Listener>()

  /**
   * Keyed by request URI, so a later download with the same URI replaces the earlier entry; a
   * plain HashMap read by the menu and query methods.
   */
  val downloads = HashMap<Uri, Download>()

  /**
   * Read from the filesystem once at construction; later values come only from the additions and
   * subtractions in the listener.
   */
  var availableBytesLeft: Long =
    StatFs(DownloadUtil.getDownloadDirectory(context).path).availableBytes


  init {
    downloadManager.addListener(DownloadManagerListener())
    try {
      // The cursor is closed by use even if iteration throws.
      downloadManager.downloadIndex.getDownloads().use { loadedDownload ->
        while (loadedDownload.moveToNext()) {
          downloads[loadedDownload.download.request.uri] = loadedDownload.download
        }
      }
    } catch (e: IOException) {
      // On an IOException the map keeps whatever was loaded before the failure, possibly nothing,
      // and construction still succeeds.
      Timber.tag(TAG()).w("Failed to query downloads $e")
    }
  }


  fun toggleDownloadDialogHelper(
    context: Context,
    mediaItem: MediaItem,
    positiveCallback: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)?,
    isModalView: Boolean = false
  ) {
    // Only one dialog helper is live at a time: release frees the previous DownloadHelper and
    // dismisses its dialog.
    startDownloadDialogHelper?.release()

    val mimeType = mediaItem.localConfiguration?.mimeType

    val downloadHelper =
      when (mimeType) {
        // HLS, SmoothStreaming and DASH items get a renderers factory and the HTTP data source
        // factory so the helper can load the manifest and map tracks; other types use the
        // progressive overload.
        MimeTypes.APPLICATION_M3U8, MimeTypes.APPLICATION_SS, MimeTypes.APPLICATION_MPD -> {
          val renderersFactory = DefaultRenderersFactory(applicationContext)
          DownloadHelper.forMediaItem(
            applicationContext, mediaItem, renderersFactory, httpDataSourceFactory
          )
        }

        else -> DownloadHelper.forMediaItem(applicationContext, mediaItem)
      }

    // Construction calls prepare, so the dialog appears later from onPrepared, or onPrepareError
    // reports failure.
    startDownloadDialogHelper =
      StartDownloadDialogHelper(
        context, downloadHelper, mediaItem, positiveCallback, dismissCallback, isModalView
      )


  }

  fun isDownloaded(mediaItem: MediaItem): Boolean {
    // A media item without a local configuration counts as not downloaded.
    val download: Download? =
      downloads[mediaItem.localConfiguration?.uri ?: return false]
    // Queued, downloading, stopped, failed or removing entries all return false.
    return download != null && download.state == Download.STATE_COMPLETED
  }

  fun getAllDownloadProgressFlow(): Flow<List<Download>> =
    callbackFlow(DownloadTrackerGetAllDownloadProgressFlowClosure2(this))

  fun removeDownload(uri: Uri) {
    // When the URI is unknown, download is null and is still passed to the closure.
    val download = downloads[uri]

    CoroutineScope(Dispatchers.IO).launch(block = DownloadTrackerRemoveDownloadClosure(download, this))
  }

  fun toggleDownloadPopupMenu(
    mContext: Context,
    anchor: View,
    uri: Uri,
    onDismiss: (() -> Unit)?
  ) {
    val popupMenu = PopupMenu(mContext, anchor)
    popupMenu.inflate(R.menu.popup_menu)

    // The menu is inflated before this lookup, but for an unknown URI nothing is shown.
    val mDownload = downloads[uri] ?: return

    popupMenu.menu.apply {
      // Cancel and delete cover disjoint states, so at most one of them is visible.
      findItem(cancel_download).isVisible =
        listOf(STATE_DOWNLOADING, STATE_STOPPED, STATE_QUEUED, STATE_FAILED).contains(mDownload.state)

      findItem(delete_download).isVisible = mDownload.state == STATE_COMPLETED

      findItem(resume_download).isVisible =
        listOf(STATE_STOPPED, STATE_FAILED).contains(mDownload.state)

      findItem(pause_download).isVisible = mDownload.state == STATE_DOWNLOADING
    }

    popupMenu.setOnMenuItemClickListener { popupItem: MenuItem ->
      when (popupItem.itemId) {
        cancel_download, delete_download -> {
          removeDownload(mDownload.request.uri)
        }

        // Stop reason 0 is the library's "no stop reason", letting the manager resume the
        // download; pause sets a nonzero reason, which stops it.
        resume_download -> DownloadService.sendSetStopReason(
          mContext, AltDownloadService::class.java,
          mDownload.request.id, 0, true
        )

        pause_download -> DownloadService.sendSetStopReason(
          mContext, AltDownloadService::class.java,
          mDownload.request.id, 1, false
        )
      }

      // Runs after any item click, including an id not handled above, and the click is always
      // consumed.
      onDismiss?.invoke()
      return@setOnMenuItemClickListener true
    }
    popupMenu.show()
  }


  inner class DownloadManagerListener : DownloadManager.Listener {


    override fun onInitialized(downloadManager: DownloadManager) {
    }


    override fun onDownloadChanged(
      downloadManager: DownloadManager,
      download: Download,
      finalException: Exception?
    ) {
      // The map is updated before notifying, so listeners that read it see the new state.
      downloads[download.request.uri] = download
      for (listener in listeners) {
        listener.onDownloadsChanged(download)
      }

      if (download.state == Download.STATE_COMPLETED) {

        // Get the size of the media file
        val downloadSize = Util.fromUtf8Bytes(download.request.data).toLong()

        // Get the number of bytes that have been downloaded
        val downloadedPercentSize = download.bytesDownloaded

        // Update the available bytes left
        availableBytesLeft = availableBytesLeft.plus(downloadSize).minus(downloadedPercentSize)

      }
    }

    override fun onIdle(downloadManager: DownloadManager) {
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
      // Listeners still receive the removed download, but it is no longer in the map.
      downloads.remove(download.request.uri)

      for (listener in listeners) {
        listener.onDownloadsChanged(download)
      }

      // replace available bytes left
      val sizeToReplace =
        when (download.percentDownloaded) {
          // Only an exact 100.0f counts as complete and returns the bytes actually written.
          // Example: a download at 40% of an expected 300,000,000 returns the full 300,000,000
          // instead.
          100.0f -> {
            download.bytesDownloaded
          }

          else -> {
            Util.fromUtf8Bytes(download.request.data).toLong()
          }
        }

      availableBytesLeft = availableBytesLeft.plus(sizeToReplace)
    }

    override fun onRequirementsStateChanged(
      downloadManager: DownloadManager,
      requirements: Requirements,
      notMetRequirements: Int
    ) {
    }

    override fun onWaitingForRequirementsChanged(
      downloadManager: DownloadManager,
      waitingForRequirements: Boolean
    ) {
    }

  }

  inner class StartDownloadDialogHelper(
    val context: Context, val downloadHelper: DownloadHelper,
    val mediaItem: MediaItem,
    val positiveCallback: (() -> Unit)?,
    val dismissCallback: (() -> Unit)?,
    val isModalView: Boolean
  ) : DownloadHelper.Callback {

    var trackSelectionDialog: AlertDialog? = null

    init {
      // prepare is asynchronous; exactly one of the two callbacks below follows.
      downloadHelper.prepare(this)
    }


    fun release() {
      downloadHelper.release()
      // Any exception from dismissing, such as a dialog whose window is gone, is swallowed.
      runCatching {
        trackSelectionDialog?.dismiss()
      }

    }

    // DownloadHelper.Callback implementation.

    override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
      val periodCount = helper.periodCount

      // With no periods there are no tracks to offer, so no dialog is built and the caller is told
      // through dismissCallback.
      if (periodCount == 0) {
        Timber.tag(TAG()).d("No periods found.")
        downloadHelper.release()
        dismissCallback?.invoke()
        return
      }

      val dialogBuilder: AlertDialog.Builder = MaterialAlertDialogBuilder(context)

      val videoFormatList = mutableListOf<Format>()
      val parameters = AtomicReference<DefaultTrackSelector.Parameters?>()

      // Only the first period's tracks are used.
      val mappedTrackInfo = downloadHelper.getMappedTrackInfo(0)

      val isVideoResAllowed =
        Utils.supports1080pVideo(context)

      // map renderers
      for (i in 0 until mappedTrackInfo.rendererCount) {
        if (C.TRACK_TYPE_VIDEO == mappedTrackInfo.getRendererType(i)) {
          val trackGroups = mappedTrackInfo.getTrackGroups(i)
          for (j in 0 until trackGroups.length) {
            val trackGroup = trackGroups[j]
            for (k in 0 until trackGroup.length) {
              Timber.tag(TAG()).i("TrackGroup: ${trackGroup.getFormat(k)}")

              // skip 1080p and above if unsupported
              if (isVideoResAllowed || trackGroup.getFormat(k).height < 1080) {
                videoFormatList.add(trackGroup.getFormat(k))
              }
            }
          }
        }
      }

      // in case there is no ok video format
      if (videoFormatList.isEmpty()) {
        // When every format was filtered out, an error dialog replaces the choice dialog and its
        // OK button calls dismissCallback.
        dialogBuilder.apply {
          setTitle(R.string.error_occurred)
          setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
            dismissCallback?.invoke()
          }.setOnDismissListener(DownloadTrackerStartDownloadDialogHelperLambda1(this@StartDownloadDialogHelper))
        }
        val dialog: AlertDialog = dialogBuilder.create()
        dialog.show()
        return
      }

      // remove repeating
      val uniqueList = ArrayList<Format>()
      // Deduplicates by height and keeps the first format seen for each height, in renderer and
      // group order. Example: of two 720-pixel formats with different bitrates, only the first
      // remains.
      val mSet = mutableSetOf<Int>()

      for (videoFormat: Format in videoFormatList) {
        val itemToLook: Int = videoFormat.height
        if (mSet.add(itemToLook)) {
          uniqueList.add(videoFormat)
        }
      }


      // Index 0 of this sorted list is both the preselected choice and the format the initial
      // parameters are pinned to.
      val videoFormat = uniqueList.sortedWith(DownloadTrackerStartDownloadDialogHelperOnPreparedInlinedSortedByClosure())

      // Requires the item's tag to be a MediaItemTag; the cast throws for a null or different tag.
      val mediaItemTag = mediaItem.localConfiguration?.tag as MediaItemTag
      lateinit var cleanedUpVideoFormat: List<String>

      val parametersBuilder: DefaultTrackSelector.Parameters.Builder =
        DefaultTrackSelector(context)
          .parameters
          .buildUpon()

      // Equal minimum and maximum for size and bitrate restrict selection to formats matching
      // videoFormat[0].
      parametersBuilder
        .setMinVideoSize(videoFormat[0].width, videoFormat[0].height)
        .setMinVideoBitrate(videoFormat[0].bitrate)
        .setMaxVideoSize(videoFormat[0].width, videoFormat[0].height)
        .setMaxVideoBitrate(videoFormat[0].bitrate)

      // Held in an AtomicReference shared with the choice and download button handlers built
      // below.
      parameters.set(parametersBuilder.build())
      cleanedUpVideoFormat = videoFormat.map {
        // Example: height 720 gives quality_high, and dialog_option combines that label with the
        // number 720.
        val formattedRes = when {
          it.height < 480 -> context.getString(R.string.quality_low)
          it.height in 480 until 720 -> context.getString(R.string.quality_med)
          it.height in 720 until 1080 -> context.getString(R.string.quality_high)
          it.height in 1080 until 2160 -> context.getString(R.string.quality_full)
          else -> context.getString(R.string.quality_uhd)
        }
        context.getString(R.string.dialog_option, formattedRes, it.height)
      }
      dialogBuilder.setTitle(R.string.download_format)
        .setSingleChoiceItems(
          cleanedUpVideoFormat.toTypedArray(),
          0,
          DownloadTrackerStartDownloadDialogHelperLambda2(videoFormat, parameters, this)
        )
        .setPositiveButton(
          context.getString(R.string.download),
          DownloadTrackerStartDownloadDialogHelperLambda3(helper, this, this@DownloadTracker, parameters, mediaItemTag)
        )
        .setNegativeButton(R.string.download_dismiss, DownloadTrackerStartDownloadDialogHelperLambda4(this))
        .setOnCancelListener(DownloadTrackerStartDownloadDialogHelperLambda5(this))
        .setOnDismissListener(DownloadTrackerStartDownloadDialogHelperLambda6(this))

      // Kept in a field so release can dismiss it if a new helper replaces this one.
      trackSelectionDialog = dialogBuilder.create()

      trackSelectionDialog!!.show()
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
      // Uses the application context, so the toast doesn't depend on the dialog's context still
      // being valid.
      Toast.makeText(
        applicationContext, R.string.download_start_error, Toast.LENGTH_LONG
      ).show()
      dismissCallback?.invoke()
      Timber.tag(TAG()).e("Failed to start download: $e")
    }

  }


}
