/*
 * Holds a private playlist's title and description, both mutable and nullable with null defaults,
 * so either may be left out.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PrivatePlaylist(
    var title : String? = null,
    var description: String? = null
)
