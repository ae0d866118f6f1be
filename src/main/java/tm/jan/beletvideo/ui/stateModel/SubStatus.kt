/*
 * Carries a nullable subscription state, a related flag and a nullable subscriber count as a value
 * type that Android can pass in a Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, because the parcel is read back in sequence.
 */
package tm.jan.beletvideo.ui.stateModel

import android.os.Parcel
import android.os.Parcelable

public class SubStatus(val isSubscribed: Boolean?, val isRelated: Boolean, val subscribersCount: Long?) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubStatus) return false
    if (isSubscribed != other.isSubscribed) return false
    if (isRelated != other.isRelated) return false
    if (subscribersCount != other.subscribersCount) return false
    return true
  }
  override fun hashCode(): Int {
    var result = isSubscribed?.hashCode() ?: 0
    result = 31 * result + (isRelated.hashCode())
    result = 31 * result + (subscribersCount?.hashCode() ?: 0)
    return result
  }
  
  override fun toString():
      String = "SubStatus(isSubscribed=${isSubscribed}, isRelated=${isRelated}, subscribersCount=${subscribersCount})"
  
  override fun describeContents() = 0
  
  /**
   * Writes Booleans as the ints 1 or 0. For example, isSubscribed=false, isRelated=true and
   * count=null write 1, 0, 1, 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (isSubscribed != null) {
      dest.writeInt(1)
      dest.writeInt(if (isSubscribed) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeInt(if (isRelated) 1 else 0)
    if (subscribersCount != null) {
      dest.writeInt(1)
      dest.writeLong(subscribersCount)
    } else {
      dest.writeInt(0)
    }
  }
  
  public companion object CREATOR : Parcelable.Creator<SubStatus> {
    override fun createFromParcel(parcel: Parcel): SubStatus {
      // Each nullable value is preceded by a presence flag
      val isSubscribed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      // Read after the isSubscribed pair and before the count flag, matching the write order. Any
      // nonzero int decodes as true.
      val isRelated = parcel.readInt() != 0
      val subscribersCount = if (parcel.readInt() != 0) parcel.readLong() else null
      return SubStatus(
        isSubscribed = isSubscribed,
        isRelated = isRelated,
        subscribersCount = subscribersCount
      )
    }
    
    /**
     * Returns a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<SubStatus?>{
      return(arrayOfNulls(size))
    }
  }
}
