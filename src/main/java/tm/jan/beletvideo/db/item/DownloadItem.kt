/*
 * Describes one saved download as a Room row and converts it into Content. Column names differ
 * from property names, so queries must use the column names, such as request_id for youtubeId.
 */
package tm.jan.beletvideo.db.item

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import tm.jan.beletvideo.api.model.Content

@Entity(tableName = "downloads")
data class DownloadItem(
    @JvmField @PrimaryKey @ColumnInfo(name = "request_id") val youtubeId: String,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField @ColumnInfo(name = "uploaded_date") val uploadedDate: String?,
    @JvmField @ColumnInfo(name = "channel_name") val channelName: String?,
    @JvmField @ColumnInfo(name = "channel_id") val channelYoutubeId: String?,
    @JvmField @ColumnInfo(name = "channel_avatar_url") val channelAvatarUrl: String?,
    @JvmField val duration: Long?,
    @JvmField @ColumnInfo(name = "views_count") val viewsCount: Long?,
    @JvmField val likes: Long?,
    @JvmField @ColumnInfo(name = "channel_subscribers_count") val channelSubscribersCount: Long?,
    @JvmField @ColumnInfo(name = "video_uri") val downloadUri: String?,
    @JvmField @ColumnInfo(name = "thumbnail_uri") val thumbnailUri: String?,
    @JvmField val resolution: Int?,
    @JvmField @ColumnInfo(name = "update_time_ms") val updateTimeMs: Long?
) {
    /**
     * Builds Content by position, so the argument order must follow Content's constructor.
     * thumbnailUri fills the fourth slot, downloadUri the sixth, and null the seventh.
     * description, likes, channelSubscribersCount, resolution and updateTimeMs are not carried
     * over.
     */
    fun fromDownloadItem() = Content(
        youtubeId,
        title,
        duration,
        thumbnailUri,
        viewsCount,
        downloadUri,
        null,
        uploadedDate,
        channelName,
        channelAvatarUrl,
        channelYoutubeId,
    )
}
