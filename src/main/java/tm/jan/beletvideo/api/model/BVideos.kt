/*
 * Holds horizontal lists and content items; missing keys decode as empty lists, but explicit nulls
 * stay null.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BVideos(
    val horizontalLists: List<HVideos>? = emptyList(),
    val content: List<TrendingItem>? = emptyList(),
)
