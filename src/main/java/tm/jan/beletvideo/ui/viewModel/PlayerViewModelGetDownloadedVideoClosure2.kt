/*
 * Looks up a downloaded video in the local database by id and returns it or a generic error string
 * as a pair. Any exception becomes the error, and a missing row gives a null item with no error.
 */
package tm.jan.beletvideo.ui.viewModel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.R
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.DownloadItem

class PlayerViewModelGetDownloadedVideoClosure2(
    private val context: Context,
    private val videoId: String?
) : suspend (CoroutineScope) -> Pair<DownloadItem?, String?> {

    override suspend fun invoke(scope: CoroutineScope): Pair<DownloadItem?, String?> {
        return try {
            val db = DatabaseHolder.getDatabase()
            // A null videoId is looked up as an empty string.
            val downloadedItem = db.downloadedVideosDao().findByRequestId(videoId ?: "")
            Pair(downloadedItem, null)
        } catch (e: Exception) {
            Pair(null, context.getString(R.string.error))
        }
    }
}
