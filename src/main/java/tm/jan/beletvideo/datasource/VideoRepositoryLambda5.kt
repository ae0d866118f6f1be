/*
 * Zero-argument factory that creates a new PlaylistPagingSource for one fixed playlist id on every
 * call.
 */
package tm.jan.beletvideo.datasource

class VideoRepositoryLambda5(private val repository: VideoRepository, private val playlistId: String): () -> PlaylistPagingSource {
    override fun invoke(): PlaylistPagingSource {
        return PlaylistPagingSource(repository.service, playlistId)
    }
}
