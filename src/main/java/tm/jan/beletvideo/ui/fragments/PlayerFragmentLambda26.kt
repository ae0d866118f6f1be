/*
 * Builds an M3U8 media item from the fragment's request URI, tagged with a MediaItemTag holding -1
 * and the video id, and throws if videoId is null.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import tm.jan.beletvideo.services.MediaItemTag

class PlayerFragmentLambda26(val fragment: PlayerFragment) : () -> MediaItem {
   override fun invoke() = MediaItem.Builder()
    .setUri(fragment.requestUri)
    .setMimeType(MimeTypes.APPLICATION_M3U8)
    .setTag(MediaItemTag(-1, fragment.videoId!!))
    .build()
 }
