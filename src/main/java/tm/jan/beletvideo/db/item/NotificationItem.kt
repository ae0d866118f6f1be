/*
 * Defines the notifications table row. The primary key column youtube_id holds youtubeId, which
 * NotificationDao.deleteById matches. The other columns are named like their properties, and every
 * field has a default.
 */
package tm.jan.beletvideo.db.item

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationItem(
    @JvmField @PrimaryKey @ColumnInfo(name = "youtube_id") val youtubeId: String = "",
    @JvmField @ColumnInfo(name = "title") val title: String? = null,
    @JvmField @ColumnInfo(name = "uploadedDate") val uploadedDate: Long? = null,
    @JvmField @ColumnInfo(name = "channelName") val channelName: String? = null,
    @JvmField @ColumnInfo(name = "channelYoutubeId") val channelYoutubeId: String? = null,
    @JvmField @ColumnInfo(name = "channelAvatarUrl") val channelAvatarUrl: String? = null,
    @JvmField @ColumnInfo(name = "thumbnail") val thumbnail: String? = null
)
