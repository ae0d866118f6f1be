/*
 * Carries a playlist's details, including its channel, video counts and update date, as a
 * serializable data class.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from the input decode as null instead of
 * failing.
 */
@Serializable
data class PlaylistInfo(
    val playlistId : String? = null,
    val title: String? = null,
    val description: String? = null,
    val thumbnail : String? = null,
    val channelName : String? = null,
    val channelYoutubeId : String? = null,
    val isReadOnly : Boolean? = null,
    val videosCount : Long? = null,
    val actualVideosCount : Long? = null,
    val updatedDate : String? = null
)
