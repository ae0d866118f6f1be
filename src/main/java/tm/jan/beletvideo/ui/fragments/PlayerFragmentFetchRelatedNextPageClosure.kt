package tm.jan.beletvideo.ui.fragments

import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.ui.adapters.RelatedAdapter

/** Loads the next page of related items into the adapter (see fetchRelatedNextPage). */
class PlayerFragmentFetchRelatedNextPageClosure(
    private val fragment: PlayerFragment,
    private val type: String,
    private val page: Int,
    private val onNewNextPage: (Int) -> Unit,
    private val adapter: RelatedAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.fetchRelatedNextPage(fragment, type, page, onNewNextPage, adapter)
    }
}
