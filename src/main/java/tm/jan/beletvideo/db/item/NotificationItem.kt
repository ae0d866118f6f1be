package tm.jan.beletvideo.db.item

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationItem(
    @PrimaryKey @ColumnInfo(name = "youtube_id") val youtubeId: String = "",
    @ColumnInfo(name = "title") val title: String? = null,
    @ColumnInfo(name = "uploadedDate") val uploadedDate: Long? = null,
    @ColumnInfo(name = "channelName") val channelName: String? = null,
    @ColumnInfo(name = "channelYoutubeId") val channelYoutubeId: String? = null,
    @ColumnInfo(name = "channelAvatarUrl") val channelAvatarUrl: String? = null,
    @ColumnInfo(name = "thumbnail") val thumbnail: String? = null
)
