/*
 * Full video record decoded from JSON, with every field nullable. isSubscribed is the only mutable
 * stored field, and subscribed is an alias for it.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val youtubeId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val thumbnail: String? = null,
    val hls: String? = null,
    val duration: Long? = null,
    val viewsCount: Long? = null,
    val likesCount: Long? = null,
    val uploadedDate: String? = null,
    val source: String? = null,
    val channelYoutubeId: String? = null,
    val channelName: String? = null,
    val channelAvatarUrl: String? = null,
    val channelSubscribersCount: Long? = null,
    var isSubscribed: Boolean? = null,
    val isLiked: Boolean? = null,
    val isDisliked: Boolean? = null,
) {
    /** The player's subscribe callback writes the same flag under this name. */
    @set:JvmName("subscribed")
    var subscribed: Boolean?
        get() = isSubscribed
        set(value) {
            // subscribed has no backing field, so both names always agree. @set:JvmName avoids a
            // clash with isSubscribed's own JVM setter, setSubscribed.
            isSubscribed = value
        }
}
