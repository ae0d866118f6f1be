package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.ui.fragments.ChannelPlaylistsFragment

// classId 0 builds a paging source from the repository; any other value retries the fragment's adapter.
class VideoRepositoryLambda3(private val target: Any, private val classId: Int): () -> Any {
    override fun invoke(): Any {
        return when (classId) {
            0 -> HistoryPagingSource((target as VideoRepository).service)
            else -> {
                (target as ChannelPlaylistsFragment).playlistsAdapter.retry()
                Unit
            }
        }
    }
}
