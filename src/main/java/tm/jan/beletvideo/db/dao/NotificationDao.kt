/*
 * Lists and removes rows of the notifications table. deleteById matches the youtube_id column,
 * which holds NotificationItem.youtubeId.
 */
package tm.jan.beletvideo.db.dao

import androidx.room.Dao
import androidx.room.Query
import tm.jan.beletvideo.db.item.NotificationItem

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications")
    suspend fun getAllNotes(): List<NotificationItem>

    @Query("DELETE FROM notifications WHERE youtube_id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM notifications")
    suspend fun deleteAll()
}
