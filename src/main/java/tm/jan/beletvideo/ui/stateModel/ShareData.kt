/*
 * Holds optional channel, video and playlist strings for sharing. Equality and hashing are by
 * value and include thumbnailUri.
 */
package tm.jan.beletvideo.ui.stateModel

public class ShareData(
  val currentChannel: String? = null,
  val currentVideo: String? = null,
  val currentPlaylist: String? = null,
) {
  /**
   * Not a constructor parameter and always null, so it is equal across all instances and never
   * tells two of them apart.
   */
  val thumbnailUri: String? = null
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShareData) return false
    if (currentChannel != other.currentChannel) return false
    if (currentVideo != other.currentVideo) return false
    if (currentPlaylist != other.currentPlaylist) return false
    if (thumbnailUri != other.thumbnailUri) return false
    return true
  }
  override fun hashCode(): Int {
    var result = currentChannel?.hashCode() ?: 0
    result = 31 * result + (currentVideo?.hashCode() ?: 0)
    result = 31 * result + (currentPlaylist?.hashCode() ?: 0)
    result = 31 * result + (thumbnailUri?.hashCode() ?: 0)
    return result
  }
  
  override fun toString():
      String = "ShareData(currentChannel=${currentChannel}, currentVideo=${currentVideo}, currentPlaylist=${currentPlaylist}, thumbnailUri=${thumbnailUri})"
}
