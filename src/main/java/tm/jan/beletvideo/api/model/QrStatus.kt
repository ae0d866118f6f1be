/*
 * Serializable holder for one status string, which defaults to null when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QrStatus(
    val status: String? = null
)
