/*
 * Serializable agency profile; every field defaults to null, so missing keys decode as null.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Agency(
    val id: String? = null,
    val fullName: String? = null,
    val avatarUrl: String? = null,
    val address: String? = null,
    val phoneNumber: Long? = null,
    val email: String? = null
)
