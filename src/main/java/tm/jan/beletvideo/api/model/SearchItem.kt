/*
 * Holds one search result whose fields cover videos, playlists and channels, all nullable with
 * null defaults, so kotlinx.serialization can decode partial JSON and Android can pass the object
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, because a Parcel is read back by position, not by name. Each nullable number,
 * boolean or list is written after an int presence flag, where 0 means null and 1 means a value
 * follows.
 */
package tm.jan.beletvideo.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SearchItem(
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
    val playlistVideos: List<Content>? = null,
    val channelYoutubeId: String? = null,
    val channelName: String? = null,
    val channelAvatarUrl: String? = null,
    val videosCount: Long? = null,
    val subscribersCount: Long? = null,
    val isSubscribed: Boolean? = null,
    val channelIsVerified: Boolean? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchItem> = object : Parcelable.Creator<SearchItem> {
            // Reads the fields in the order writeToParcel wrote them. Each presence flag decides
            // whether a value is read next at all, so a skipped flag would shift every later read.
            override fun createFromParcel(parcel: Parcel): SearchItem {
                return SearchItem(
                    type = parcel.readString(),
                    youtubeId = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    thumbnail = parcel.readString(),
                    uploadedDate = parcel.readString(),
                    viewsCount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    duration = if (parcel.readInt() == 0) null else parcel.readLong(),
                    watchedTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    source = parcel.readString(),
                    playlistVideos = if (parcel.readInt() == 0) null else {
                        // The element count is stored after the presence flag, so an empty list
                        // comes back as an empty list, while null comes back as null.
                        val _listSize = parcel.readInt()
                        // Each element is rebuilt by Content.CREATOR, matching the
                        // item.writeToParcel calls that wrote the list.
                        MutableList(_listSize) { parcel.run { Content.CREATOR.createFromParcel(this) }!! }
                    },
                    channelYoutubeId = parcel.readString(),
                    channelName = parcel.readString(),
                    channelAvatarUrl = parcel.readString(),
                    videosCount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    subscribersCount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    isSubscribed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    channelIsVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            // Returns an all-null array of the requested size for Android to fill.
            override fun newArray(_size: Int): Array<SearchItem?> = arrayOfNulls(
                _size
            )
        }
    }

    /**
     * Returns 0, so no special-contents flags are reported for this object.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        dest.writeString(type)
        dest.writeString(youtubeId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(thumbnail)
        dest.writeString(uploadedDate)
        // For example, viewsCount = 42 writes 1 then 42L, and null writes only 0.
        if (viewsCount == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(viewsCount)
        }
        if (duration == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        if (watchedTime == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(watchedTime)
        }
        dest.writeString(source)
        if (playlistVideos == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // Writing the size before the elements tells the reader how many Content entries to
            // read.
            dest.writeInt(playlistVideos.size)
            playlistVideos.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(channelYoutubeId)
        dest.writeString(channelName)
        dest.writeString(channelAvatarUrl)
        if (videosCount == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(videosCount)
        }
        if (subscribersCount == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(subscribersCount)
        }
        // A Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and null writes
        // only 0.
        if (isSubscribed == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (isSubscribed) 1 else 0)
        }
        if (channelIsVerified == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (channelIsVerified) 1 else 0)
        }
    }
}
