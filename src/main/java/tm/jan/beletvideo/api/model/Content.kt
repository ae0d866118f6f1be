/*
 * Holds one video item's metadata and the name, avatar and id of the channel it belongs to. Every
 * field defaults to null, so kotlinx.serialization can decode input that leaves keys out. As a
 * Parcelable it can be passed between Android components. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, so any field that is added, removed
 * or reordered must be changed on both sides.
 */
package tm.jan.beletvideo.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val youtubeId: String? = null,
    val title: String? = null,
    val duration: Long? = null,
    val thumbnail: String? = null,
    val viewsCount: Long? = null,
    val hls: String? = null,
    val watchedTime: Long? = null,
    val uploadedDate: String? = null,
    val channelName: String? = null,
    val channelAvatarUrl: String? = null,
    val channelYoutubeId: String? = null,
    val source: String? = null
): Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored. Strings are written directly, and writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(youtubeId)
        dest.writeString(title)
        // Nullable longs are preceded by a presence flag (0 = null, 1 = value follows)
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        dest.writeString(thumbnail)
        if (viewsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(viewsCount)
        }
        dest.writeString(hls)
        if (watchedTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(watchedTime)
        }
        dest.writeString(uploadedDate)
        dest.writeString(channelName)
        dest.writeString(channelAvatarUrl)
        dest.writeString(channelYoutubeId)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
            // Each read consumes the next value in the same order as writeToParcel. For example,
            // if duration was null, only the int 0 was written, so readLong is skipped and the
            // next read is thumbnail. Any nonzero flag counts as present.
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(
                    youtubeId = parcel.readString(),
                    title = parcel.readString(),
                    duration = parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                    thumbnail = parcel.readString(),
                    viewsCount = parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                    hls = parcel.readString(),
                    watchedTime = parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                    uploadedDate = parcel.readString(),
                    channelName = parcel.readString(),
                    channelAvatarUrl = parcel.readString(),
                    channelYoutubeId = parcel.readString(),
                    source = parcel.readString()
                )
            }

            // Returns an all-null array of the requested size.
            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }
}
