/*
 * Carries a media item's duration and video id as its tag.
 */
package tm.jan.beletvideo.services

data class MediaItemTag(
    val duration: Long,
    val videoId:String
)
