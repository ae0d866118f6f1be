/*
 * One search query per row, keyed by the caller-supplied query text.
 */
package tm.jan.beletvideo.db.item

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistoryItem(
    @JvmField @PrimaryKey(autoGenerate = false) val query: String = ""
)
