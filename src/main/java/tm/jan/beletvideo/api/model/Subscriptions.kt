/*
 * JSON wrapper: Channel list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Subscriptions(
    val content: List<Channel>? = emptyList(),
)
