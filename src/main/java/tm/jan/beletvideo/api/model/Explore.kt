/*
 * Serializable wrapper whose content lists NChannels, and is empty when the field is absent.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Explore(
    val content: List<NChannels>? = listOf()
)
