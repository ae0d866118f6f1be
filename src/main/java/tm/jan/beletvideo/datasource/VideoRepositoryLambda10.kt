/*
 * Zero-argument factory that creates a new SubscriptionsPagingSource from the repository's service
 * on every call.
 */
package tm.jan.beletvideo.datasource

class VideoRepositoryLambda10(private val repository: VideoRepository): () -> SubscriptionsPagingSource {
    override fun invoke(): SubscriptionsPagingSource {
       return SubscriptionsPagingSource(repository.service)
    }
}
