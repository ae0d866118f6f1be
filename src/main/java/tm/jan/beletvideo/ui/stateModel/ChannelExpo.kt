/*
 * Channel entry for explore lists, tagged with type 1, whose fields are all nullable and default
 * to null.
 */
package tm.jan.beletvideo.ui.stateModel

data class ChannelExpo(
    val youtubeId: String? = null,
    val title: String? = null,
    val avatarUrl: String? = null,
    val subscribersCount: Long? = null,
    val isSubscribed: Boolean? = null,
    val isVerified: Boolean? = null
) : ExploreItem(1)
