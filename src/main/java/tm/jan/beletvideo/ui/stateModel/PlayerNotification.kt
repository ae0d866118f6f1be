/*
 * Immutable holder of a title, uploader name, thumbnail URL and local thumbnail Path, all
 * nullable. Two instances are equal only when all four fields match.
 */
package tm.jan.beletvideo.ui.stateModel

import java.nio.file.Path

public class PlayerNotification(val title: String? = null, val uploaderName: String? = null, val thumbnailUrl: String? = null, val thumbnailPath: Path? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerNotification) return false
    if (title != other.title) return false
    if (uploaderName != other.uploaderName) return false
    if (thumbnailUrl != other.thumbnailUrl) return false
    if (thumbnailPath != other.thumbnailPath) return false
    return true
  }
  /**
   * Combines the four hashes in declaration order as 31 times the total plus the next, with null
   * as 0. Four null fields give 0.
   */
  override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (uploaderName?.hashCode() ?: 0)
    result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
    result = 31 * result + (thumbnailPath?.hashCode() ?: 0)
    return result
  }
  
  override fun toString():
      String = "PlayerNotification(title=${title}, uploaderName=${uploaderName}, thumbnailUrl=${thumbnailUrl}, thumbnailPath=${thumbnailPath})"
}
