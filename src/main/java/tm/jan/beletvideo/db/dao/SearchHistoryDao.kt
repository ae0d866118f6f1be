/*
 * Stores past search queries in search_history. The query text itself is the primary key.
 */
package tm.jan.beletvideo.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tm.jan.beletvideo.db.item.SearchHistoryItem

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM search_history")
    suspend fun getAll(): List<SearchHistoryItem>

    /**
     * With REPLACE, inserting a query that is already stored overwrites its row instead of
     * failing, so each query text appears once.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg items: SearchHistoryItem)

    @Delete
    suspend fun delete(item: SearchHistoryItem)

    @Query("DELETE FROM search_history")
    suspend fun deleteAll()
}
