/*
 * Reads and writes rows of the downloads table. The key column request_id holds
 * DownloadItem.youtubeId, and every call suspends, so it must run in a coroutine.
 */
package tm.jan.beletvideo.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tm.jan.beletvideo.db.item.DownloadItem

@Dao
interface DownloadDao {
    @Query("SELECT * FROM downloads WHERE request_id = :requestId")
    suspend fun findByRequestId(requestId: String): DownloadItem

    /**
     * Pages through rows. For example, limit 20 with offset 40 skips 40 rows and returns at most
     * the next 20.
     */
    @Query("SELECT * FROM downloads LIMIT :limit OFFSET :offset")
    suspend fun getLimited(limit: Long, offset: Long): List<DownloadItem>

    /**
     * REPLACE overwrites any stored row that has the same youtubeId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(vararg items: DownloadItem)

    @Query("DELETE FROM downloads WHERE request_id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM downloads")
    suspend fun deleteAll()
}
