/*
 * Library lists: history and liked Content plus playlists, each empty when missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Library(
    val history: List<Content>? = emptyList(),
    val liked: List<Content>? = emptyList(),
    val playlists: List<Playlist>? = emptyList(),
)
