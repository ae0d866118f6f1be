/*
 * JSON wrapper: String list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Suggestions(
    val content: List<String>? = emptyList(),
)
