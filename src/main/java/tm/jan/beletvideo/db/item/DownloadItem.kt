package tm.jan.beletvideo.db.item

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import tm.jan.beletvideo.api.model.Content

@Entity(tableName = "downloads")
data class DownloadItem(
    @PrimaryKey @ColumnInfo(name = "request_id") val youtubeId: String,
    val title: String?,
    val description: String?,
    @ColumnInfo(name = "uploaded_date") val uploadedDate: String?,
    @ColumnInfo(name = "channel_name") val channelName: String?,
    @ColumnInfo(name = "channel_id") val channelYoutubeId: String?,
    @ColumnInfo(name = "channel_avatar_url") val channelAvatarUrl: String?,
    val duration: Long?,
    @ColumnInfo(name = "views_count") val viewsCount: Long?,
    val likes: Long?,
    @ColumnInfo(name = "channel_subscribers_count") val channelSubscribersCount: Long?,
    @ColumnInfo(name = "video_uri") val downloadUri: String?,
    @ColumnInfo(name = "thumbnail_uri") val thumbnailUri: String?,
    val resolution: Int?,
    @ColumnInfo(name = "update_time_ms") val updateTimeMs: Long?
) {
    fun fromDownloadItem() = Content(
        youtubeId,
        title,
        duration,
        thumbnailUri,
        viewsCount,
        downloadUri,
        uploadedDate,
        channelName,
        channelAvatarUrl,
        channelYoutubeId,
    )
}
