/*
 * Zero-argument factory that creates a new SearchPagingSource for a fixed query and filter on
 * every call.
 */
package tm.jan.beletvideo.datasource

class VideoRepositoryLambda9(private val repository: VideoRepository, private val query: String, private val filter: String): () -> SearchPagingSource {
    override fun invoke(): SearchPagingSource {
        return SearchPagingSource(repository.service, query, filter)
    }
}
