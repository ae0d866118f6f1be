/*
 * Carries a channel's profile, counts and flags as a kotlinx serializable data class.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the input decode as null rather than failing.
 */
@Serializable
data class ChannelInfo(
    val youtubeId: String? = null,
    val title: String? = null,
    val avatarUrl: String? = null,
    val bannerUrl: String? = null,
    val description: String? = null,
    val subscribersCount: Long? = null,
    val videosCount: Long? = null,
    val uploadedDate: String? = null,
    val isSubscribed: Boolean? = null,
    val channelIsForeign: Boolean? = null,
    val isVerified: Boolean? = null,
)
