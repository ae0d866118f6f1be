/*
 * Carries optional queue details: the first title, playlist id, privacy and download flags, and
 * channel name. Equality, hashing and text form cover every field.
 */
package tm.jan.beletvideo.ui.stateModel

public class QueueInfo(
  val firstTitle: String? = null,
  val playlistId: String? = null,
  val isPrivate: Boolean? = null,
  val isDownloaded: Boolean? = null,
  val channelName: String? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QueueInfo) return false
    if (firstTitle != other.firstTitle) return false
    if (playlistId != other.playlistId) return false
    // The nullable Booleans have three states, so null differs from false here.
    if (isPrivate != other.isPrivate) return false
    if (isDownloaded != other.isDownloaded) return false
    if (channelName != other.channelName) return false
    return true
  }
  override fun hashCode(): Int {
    var result = firstTitle?.hashCode() ?: 0
    result = 31 * result + (playlistId?.hashCode() ?: 0)
    // Boolean.hashCode gives 1231 for true and 1237 for false, while null adds 0, so each of the
    // three states shifts the hash differently.
    result = 31 * result + (isPrivate?.hashCode() ?: 0)
    result = 31 * result + (isDownloaded?.hashCode() ?: 0)
    result = 31 * result + (channelName?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    return "QueueInfo(firstTitle=${firstTitle}, playlistId=${playlistId}, isPrivate=${isPrivate}, isDownloaded=${isDownloaded}, channelName=${channelName})"
  }
}
