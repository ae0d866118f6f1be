/*
 * Three kinds of shared object: video, channel and playlist.
 */
package tm.jan.beletvideo.enums

enum class ShareObjectType {
    VIDEO, CHANNEL, PLAYLIST
}
