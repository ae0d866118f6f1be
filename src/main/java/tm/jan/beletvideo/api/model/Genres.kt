/*
 * Serializable wrapper whose content lists Genre items, and is empty when the field is absent.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Genres(
    val content: List<Genre>? = listOf()
)
