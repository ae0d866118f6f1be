/*
 * Builds an HLS media item for the sheet's video, tagged with its duration and id. Lambda4 passes
 * it to lazy, so it runs only on first read.
 */
package tm.jan.beletvideo.ui.sheets

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import tm.jan.beletvideo.services.MediaItemTag

class BuildMediaItemAction(private val sheet: VideoOptionsBottomSheet) : () -> MediaItem {
    override fun invoke(): MediaItem {
        return MediaItem.Builder()
            .setUri(sheet.video.hls)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setTag(
                MediaItemTag(
                    duration = sheet.video.duration ?: -1L,
                    videoId = sheet.videoId
                )
            )
            .build()
    }
}
