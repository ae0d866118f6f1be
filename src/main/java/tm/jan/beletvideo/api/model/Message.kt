/*
 * JSON body carrying one message string, null when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val message: String? = null,
)
