/*
 * Room access to saved watch positions: reads one position by video id and stores positions,
 * replacing rows whose keys conflict.
 */
package tm.jan.beletvideo.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tm.jan.beletvideo.db.item.WatchPosition

@Dao
interface WatchPositionDao {
    /**
     * Returns null if nothing matches; LIKE treats % and _ in the id as wildcards.
     */
    @Query("SELECT * FROM watch_positions WHERE video_id LIKE :id")
    suspend fun findById(id: String): WatchPosition?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg items: WatchPosition)
}
