/*
 * Serializable type and title pair, each null when its key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AvailableOTP(
    val type: String? = null,
    val title: String? = null,
)
