/*
 * JSON wrapper: SearchItem list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SVideos(
    val content: List<SearchItem>? = emptyList(),
)
