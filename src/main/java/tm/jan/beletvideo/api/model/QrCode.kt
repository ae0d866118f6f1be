/*
 * Serializable wrapper for one optional code string, which is null when the key is absent.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QrCode(
    val code: String? = null
)
