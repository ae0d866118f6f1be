/*
 * JSON wrapper: AddPlaylist list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class APlaylists(
    val content: List<AddPlaylist>? = emptyList(),
)
