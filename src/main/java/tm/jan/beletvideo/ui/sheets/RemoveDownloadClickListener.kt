/*
 * Handles the snackbar's delete action by removing the sheet's download from the download tracker,
 * keyed by its URI.
 */
package tm.jan.beletvideo.ui.sheets

import android.view.View
import androidx.media3.common.MediaItem
import tm.jan.beletvideo.services.DownloadUtil
import kotlin.Lazy

class RemoveDownloadClickListener(
    private val sheet: VideoOptionsBottomSheet,
    private val mediaItem: Lazy<MediaItem>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(sheet) {
            DownloadUtil.getDownloadTracker(requireContext())
                .removeDownload(downloadMediaItem(mediaItem).localConfiguration?.uri ?: return)
        }
    }
}
