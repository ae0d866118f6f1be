/*
 * Serves as a scroll-end callback that reads a shared `AtomicReference` page number. It requests
 * that page only when the number is non-null and positive. The request's callback writes the
 * following page back into the same reference.
 */
package tm.jan.beletvideo.ui.sheets

import java.util.concurrent.atomic.AtomicReference
import tm.jan.beletvideo.ui.adapters.AddToPlaylistsAdapter

// Loads the next page of playlists while a further page is known
class PlaylistSheetFetchPlaylistsToAddLambda0Closure1x1(
    private val nextPage: AtomicReference<Int?>,
    private val sheet: PlaylistSheet,
    private val adapter: AddToPlaylistsAdapter
) : () -> Unit {
    override fun invoke() {
        val page = nextPage.get()
        if (page != null && page > 0) {
            val onNewNextPage: (Int) -> Unit = { newPage ->
                nextPage.set(newPage)
            }
            sheet.fetchPlaylistsNextPage(page, onNewNextPage, adapter)
        }
    }
}
