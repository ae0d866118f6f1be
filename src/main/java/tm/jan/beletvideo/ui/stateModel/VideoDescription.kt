/*
 * Holds the details shown in a video's description. Every field is nullable and defaults to null,
 * so the object can be built from partial data.
 */
package tm.jan.beletvideo.ui.stateModel

data class VideoDescription(
    val title: String? = null,
    val channelName: String? = null,
    val likes: Long? = null,
    val viewsCount: Long? = null,
    val uploadedDate: String? = null,
    val channelAvatarUrl: String? = null,
    val description: String? = null,
    val channelUrl: String? = null,
)
