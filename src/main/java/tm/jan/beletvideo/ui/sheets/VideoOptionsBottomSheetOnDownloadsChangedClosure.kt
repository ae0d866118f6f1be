/*
 * Runs as a suspend block that takes a CoroutineScope and acts on a changed media3 Download only
 * when its request id equals the sheet video's youtubeId. It loads the video's thumbnail through
 * ImageHelper and writes it as a PNG into app-private storage, using the request id as the file
 * name. It then builds a DownloadItem from the sheet's video fields plus the download's URI and
 * update time, and upserts it through the downloaded-videos DAO. The thumbnail step and the
 * database step are independent, so a missing image or a failed write still ends in the upsert.
 */
package tm.jan.beletvideo.ui.sheets

import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import java.io.File
import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.BVApp
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.DownloadItem
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper

/**
 * Stores the thumbnail and the database entry of a changed download
 * when it belongs to the video shown in the sheet.
 */
class VideoOptionsBottomSheetOnDownloadsChangedClosure(
    private val download: Download,
    private val sheet: VideoOptionsBottomSheet,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request id serves as the file name and as the row's youtubeId, so this match ties
        // the sheet, the file and the row together.
        if (download.request.id == sheet.video.youtubeId) {
            // A null thumbnail URL is passed as an empty string. When no bitmap comes back, the
            // file write is skipped but the row is still saved.
            val image =
                ImageHelper.getImage(
                    BVApp.instance.applicationContext,
                    sheet.video.thumbnail.orEmpty()
                )
            if (image != null) {
                try {
                    // Mode 0 is Context.MODE_PRIVATE, so an earlier thumbnail with the same id is
                    // overwritten rather than appended to.
                    val stream =
                        BVApp.instance.applicationContext.openFileOutput(
                            download.request.id,
                            0,
                        )
                    // PNG is lossless, so the quality value of 100 has no effect here.
                    image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val video = sheet.video
            val dir = BVApp.instance.applicationContext.filesDir
            // thumbnailUri points at filesDir/<id>, the same file that openFileOutput wrote above.
            // It is set whether or not that file was actually written.
            val item = DownloadItem(
                youtubeId = download.request.id,
                title = video.title,
                description = null,
                uploadedDate = video.uploadedDate,
                channelName = video.channelName,
                channelYoutubeId = video.channelYoutubeId,
                channelAvatarUrl = video.channelAvatarUrl,
                duration = video.duration,
                viewsCount = video.viewsCount,
                likes = null,
                channelSubscribersCount = null,
                downloadUri = download.request.uri.toString(),
                thumbnailUri = Uri.fromFile(File("$dir/${download.request.id}")).toString(),
                resolution = PreferenceHelper.getInt(),
                updateTimeMs = download.updateTimeMs,
            )
            DatabaseHolder.getDatabase().downloadedVideosDao().upsert(item)
        }
    }
}
