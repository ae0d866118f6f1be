/*
 * Playlist summary from JSON; only title is mutable after decoding.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Playlist(
    val youtubeId: String? = null,
    var title: String? = null,
    val thumbnail: String? = null,
    val videosCount: Long? = null,
)
