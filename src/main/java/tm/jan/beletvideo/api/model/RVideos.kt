/*
 * JSON wrapper: TrendingItem list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class RVideos(
    val content: List<TrendingItem>? = emptyList(),
)
