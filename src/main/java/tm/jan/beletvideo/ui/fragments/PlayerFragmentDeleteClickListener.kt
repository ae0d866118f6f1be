/*
 * Removes the download stored under the lazy media item's URI, then restarts the fragment's
 * download listener; the !! throws if the item has no local configuration.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Context
import android.view.View
import androidx.media3.common.MediaItem
import tm.jan.beletvideo.services.DownloadUtil

class PlayerFragmentDeleteClickListener(
    private val context: Context,
    private val fragment: PlayerFragment,
    private val downloadMediaItemDelegate: Lazy<MediaItem>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DownloadUtil.getDownloadTracker(context).removeDownload(downloadMediaItemDelegate.value.localConfiguration!!.uri)
        fragment.startDownloadListener()
    }
}
