/*
 * JSON wrapper: Content list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class NVideos(
    val content: List<Content>? = emptyList(),
)
