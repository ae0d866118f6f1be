/*
 * Pairs an optional code and token as a serializable data class; both default to null.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckBody(val code: String? = null, val token: String? = null)
