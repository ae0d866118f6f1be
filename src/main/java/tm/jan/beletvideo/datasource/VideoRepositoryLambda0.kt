/*
 * Zero-argument factory that builds a new ChannelPlaylistPagingSource for one fixed channel on
 * each call.
 */
package tm.jan.beletvideo.datasource

class VideoRepositoryLambda0(private val repository: VideoRepository, private val channelId: String): () -> ChannelPlaylistPagingSource {
    override fun invoke(): ChannelPlaylistPagingSource {
       return ChannelPlaylistPagingSource(repository.service, channelId)
    }
}
