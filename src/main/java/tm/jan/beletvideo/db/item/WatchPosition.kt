/*
 * Stores one playback position per video, keyed by the caller-supplied videoId. position defaults
 * to 0.
 */
package tm.jan.beletvideo.db.item

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watch_positions")
data class WatchPosition(
    @JvmField val position: Long = 0L,
    @JvmField @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "video_id") val videoId: String = ""
)
