/*
 * TrendingItem holds one trending-feed entry in which every field is nullable and defaults to
 * null, so keys that are absent during kotlinx.serialization decoding leave the field as null. It
 * is also Parcelable: writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must always be changed together. Each
 * nullable number or boolean is written as an int flag (0 for null, 1 otherwise), followed by its
 * value only when the flag is 1. Strings go through writeString directly.
 */
package tm.jan.beletvideo.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TrendingItem(
    val type: String? = null,
    val youtubeId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val thumbnail: String? = null,
    val uploadedDate: String? = null,
    val viewsCount: Long? = null,
    val duration: Long? = null,
    val watchedTime: Long? = null,
    val source: String? = null,
    val hls: String? = null,
    val playlistVideos: List<Content>? = null,
    val channelYoutubeId: String? = null,
    val channelName: String? = null,
    val channelAvatarUrl: String? = null,
    val videosCount: Long? = null,
    val subscribersCount: Long? = null,
    val isSubscribed: Boolean? = null,
    val channelIsVerified: Boolean? = null
) : Parcelable {
    /**
     * Each flag int is consumed before its value, and the value is read only when the flag is
     * nonzero. A boolean comes back as the stored int compared against zero. For example,
     * isSubscribed = false is written as 1 then 0, and is rebuilt as false rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then each item without its own marker
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Content.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Only the shared fields are copied. Type, description, watchedTime, playlistVideos,
     * videosCount, subscribersCount, isSubscribed and channelIsVerified are dropped from the
     * resulting Content.
     */
    fun toContent(): Content {
        return Content(
            youtubeId = youtubeId,
            title = title,
            duration = duration,
            thumbnail = thumbnail,
            viewsCount = viewsCount,
            hls = hls,
            uploadedDate = uploadedDate,
            channelName = channelName,
            channelAvatarUrl = channelAvatarUrl,
            channelYoutubeId = channelYoutubeId,
            source = source
        )
    }

    /**
     * The order of the writes below is the wire format and must mirror the Parcel constructor step
     * for step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(youtubeId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        parcel.writeString(uploadedDate)
        if (viewsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(viewsCount)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        if (watchedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(watchedTime)
        }
        parcel.writeString(source)
        parcel.writeString(hls)
        // Items are written by Content.writeToParcel directly, with no null marker per item. For
        // example, two videos write 1, 2 and then two Content payloads. An empty list writes 1, 0
        // and is rebuilt as an empty list, not as null.
        if (playlistVideos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playlistVideos.size)
            for (content in playlistVideos) {
                content.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(channelYoutubeId)
        parcel.writeString(channelName)
        parcel.writeString(channelAvatarUrl)
        if (videosCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(videosCount)
        }
        if (subscribersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(subscribersCount)
        }
        // After the presence flag, the boolean itself is encoded as the int 1 or 0.
        if (isSubscribed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSubscribed) 1 else 0)
        }
        if (channelIsVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (channelIsVerified) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrendingItem> {
        override fun createFromParcel(parcel: Parcel): TrendingItem {
            return TrendingItem(parcel)
        }

        override fun newArray(size: Int): Array<TrendingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingItem> = Creator()
    }

}
