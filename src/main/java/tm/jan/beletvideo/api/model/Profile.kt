/*
 * Serializable profile record; both fields default to null, so absent keys still decode.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val phoneNumber: Long? = null,
    val subscriptionType: String? = null
)
