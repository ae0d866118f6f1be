/*
 * JSON body with one access token string, null when absent.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessToken(
    val accessToken: String? = null,
)
