/*
 * JSON body with one token string, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val token: String = "",
)
