package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.DownloadItem
import tm.jan.beletvideo.ui.util.PreferenceHelper

/**
 * The quality was chosen and the download started: the video's info is kept in Room under the
 * download's request id (the Downloads list and the offline player read it there), and the
 * download button follows its progress.
 */
class AllSubsFragmentCallback2(private val fragment: PlayerFragment) : () -> Unit {
    override fun invoke() {
        val video = fragment.video
        val item = DownloadItem(
            fragment.videoId ?: return, video.title, video.description, video.uploadedDate, video.channelName,
            video.channelYoutubeId, video.channelAvatarUrl, video.duration, video.viewsCount, video.likesCount,
            video.channelSubscribersCount, fragment.requestUri.toString(), video.thumbnail,
            PreferenceHelper.getSettings().getInt("limit_hls", 0), System.currentTimeMillis()
        )
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            DatabaseHolder.getDatabase().downloadedVideosDao().upsert(item)
        }
        fragment.startDownloadListener()
    }
}
