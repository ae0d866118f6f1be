/*
 * Serializable holder pairing an optional title with TrendingItem content, which is empty when
 * absent.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class HVideos(
    val title: String? = null,
    val content: List<TrendingItem>? = listOf()
)
