/*
 * Serializable model holding one mutable, nullable video YouTube id, null by default.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AddToPlaylist(var videoYoutubeId: String? = null)
