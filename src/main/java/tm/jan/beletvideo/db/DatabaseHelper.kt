/*
 * Adds a search query to the stored history and trims the history to fifteen entries.
 */
package tm.jan.beletvideo.db

import tm.jan.beletvideo.db.item.SearchHistoryItem

object DatabaseHelper {
    suspend fun addToSearchHistory(searchHistoryItem: SearchHistoryItem) {
        DatabaseHolder.database.searchHistoryDao().insert(searchHistoryItem)
        val searchList = DatabaseHolder.database.searchHistoryDao().getAll()
        // Keep at most 15 entries by dropping the oldest one
        if (searchList.size > 15) {
            // Removes one row per call, which keeps the cap at 15 only because each call inserts
            // at most one row.
            DatabaseHolder.database.searchHistoryDao().delete(searchList.first())
        }
    }
}
