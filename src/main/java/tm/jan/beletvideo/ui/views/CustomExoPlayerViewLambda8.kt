package tm.jan.beletvideo.ui.views

import kotlinx.coroutines.channels.ProducerScope

// A shared lambda of CustomExoPlayerView; id 1: the awaitClose block of the download progress flows, which closes their channel
class CustomExoPlayerViewLambda8(private val scope: ProducerScope<*>, private val id: Int) : () -> Unit {
    override fun invoke() {
        if (id == 1) scope.channel.close()
    }
}
