/*
 * Serializable pair of flags, both false by default, that say whether something is available and
 * whether it is required. Equality, hashing and text form use both flags.
 */
package tm.jan.beletvideo.ui.stateModel

import kotlinx.serialization.Serializable

@Serializable
public class Version() {
  public var isAvailable: Boolean = false
  
  var isRequired = false
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Version) return false
    if (isAvailable != other.isAvailable) return false
    if (isRequired != other.isRequired) return false
    return true
  }
  override fun hashCode(): Int {
    var result = isAvailable.hashCode()
    result = 31 * result + (isRequired.hashCode())
    return result
  }
  
  override fun
      toString(): String = "Version(isAvailable=${isAvailable}, isRequired=${isRequired})"
  
  /**
   * Empty companion where the serialization plugin can attach the generated serializer() accessor.
   */
  public companion object
}
