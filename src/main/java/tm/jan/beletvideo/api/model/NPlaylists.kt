/*
 * JSON wrapper: Playlist list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class NPlaylists(
    val content: List<Playlist>? = emptyList(),
)
