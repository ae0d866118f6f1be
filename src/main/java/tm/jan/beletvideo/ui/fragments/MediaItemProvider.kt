/*
 * Each call builds a new HLS media item for the URI. It is tagged with -1 and the fragment's video
 * id, or an empty string if that id is null.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes

import tm.jan.beletvideo.services.MediaItemTag

class MediaItemProvider(private val uri: String, private val fragment: PlayerFragment) : () -> MediaItem {

    override fun invoke(): MediaItem {
        return MediaItem.Builder()
            .setUri(uri)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setTag(MediaItemTag(-1L, fragment.videoId ?: ""))
            .build()
    }
}
