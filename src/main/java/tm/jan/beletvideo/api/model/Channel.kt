/*
 * Channel summary decoded from JSON that also implements Parcelable by hand. writeToParcel and
 * createFromParcel must agree on the order: three strings, then two flag-prefixed booleans.
 */
package tm.jan.beletvideo.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val youtubeId: String? = null,
    val title: String? = null,
    val thumbnail: String? = null,
    val isVerified: Boolean? = null,
    val newnessDot: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(youtubeId)
        dest.writeString(title)
        dest.writeString(thumbnail)
        // Nullable booleans are preceded by a presence flag (0 = null, 1 = value follows)
        if (isVerified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVerified) 1 else 0)
        }
        if (newnessDot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (newnessDot) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel {
                // Each boolean takes one or two ints: the flag is read first, and a second int is
                // read only when the flag is non-zero. Example: isVerified=false was written as 1
                // then 0, so this reads 1, then 0, and yields false. A null was written as 0 alone
                // and reads back as null.
                return Channel(
                    youtubeId = parcel.readString(),
                    title = parcel.readString(),
                    thumbnail = parcel.readString(),
                    isVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    newnessDot = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
        }
    }
}
