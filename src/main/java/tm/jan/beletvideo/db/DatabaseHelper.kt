package tm.jan.beletvideo.db

import tm.jan.beletvideo.db.item.SearchHistoryItem

object DatabaseHelper {
    suspend fun addToSearchHistory(searchHistoryItem: SearchHistoryItem) {
        DatabaseHolder.Database.searchHistoryDao().insert(searchHistoryItem)
        val searchList = DatabaseHolder.Database.searchHistoryDao().getAll()
        // Keep at most 15 entries by dropping the oldest one
        if (searchList.size > 15) {
            DatabaseHolder.Database.searchHistoryDao().delete(searchList.first())
        }
    }
}
