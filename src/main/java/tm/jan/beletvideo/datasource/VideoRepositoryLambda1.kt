/*
 * Zero-argument factory that creates a new AgenciesPagingSource on every call.
 */
package tm.jan.beletvideo.datasource

class VideoRepositoryLambda1(private val repository: VideoRepository): () -> AgenciesPagingSource {
    override fun invoke(): AgenciesPagingSource {
        return AgenciesPagingSource(repository.service)
    }
}
