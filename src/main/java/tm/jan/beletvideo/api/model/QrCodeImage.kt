/*
 * Pairs a code with its pngBase64 string, and either may decode as null when its key is absent.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QrCodeImage(
    val code: String? = null,
    val pngBase64: String? = null
)
