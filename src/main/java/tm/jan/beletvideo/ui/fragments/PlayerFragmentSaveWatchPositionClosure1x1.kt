/*
 * Runs as a suspend function taking a CoroutineScope and inserts its single stored WatchPosition
 * through the database's watch-position DAO.
 */
package tm.jan.beletvideo.ui.fragments

import kotlinx.coroutines.CoroutineScope

import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.WatchPosition

class PlayerFragmentSaveWatchPositionClosure1x1(
    private val watchPosition: WatchPosition,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseHolder.getDatabase().watchPositionDao().insert(watchPosition)
    }
}
