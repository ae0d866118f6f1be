/*
 * Value holder for an optional YouTube id, source and title, with equality, hashing and text form
 * that cover all three fields.
 */
package tm.jan.beletvideo.ui.stateModel

public class Next(val youtubeId: String? = null, val source: String? = null, val title: String? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Next) return false
    if (youtubeId != other.youtubeId) return false
    if (source != other.source) return false
    if (title != other.title) return false
    return true
  }
  /**
   * Folds each field's hash as 31 times the running total plus the next, with null counted as 0,
   * so equal instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = youtubeId?.hashCode() ?: 0
    result = 31 * result + (source?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    return "Next(youtubeId=${youtubeId}, source=${source}, title=${title})"
  }
}
