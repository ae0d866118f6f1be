package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.ui.fragments.PlaylistFragment

// classId 0 builds a paging source from the repository; any other value retries the fragment's adapter.
class VideoRepositoryLambda8(private val target: Any, private val classId: Int): () -> Any {
    override fun invoke(): Any {
        return when (classId) {
            0 -> LikedPagingSource((target as VideoRepository).service)
            else -> {
                (target as PlaylistFragment).playlistAdapter.retry()
                Unit
            }
        }
    }
}
