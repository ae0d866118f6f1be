package tm.jan.beletvideo.datasource

import tm.jan.beletvideo.ui.fragments.ChannelVideosFragment

// classId 0 builds a paging source from the repository; any other value retries the fragment's adapter.
class VideoRepositoryLambda6(private val target: Any, private val classId: Int): () -> Any {
    override fun invoke(): Any {
        return when (classId) {
            0 -> PlaylistsPagingSource((target as VideoRepository).service)
            else -> {
                (target as ChannelVideosFragment).contentsAdapter.retry()
                Unit
            }
        }
    }
}
