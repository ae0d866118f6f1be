/*
 * Serializable playlist data whose fields all default, so decoding tolerates missing keys.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AddPlaylist(
    val title: String = "",
    val thumbnail: String? = "",
    val youtubeId: String = "",
    val isExist: Boolean? = null
)
