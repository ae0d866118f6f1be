/*
 * Handles the player's download button. Without a token it shows a register dialog. With a token
 * it asks the download tracker about the lazily built media item. A finished download gets a
 * snackbar offering deletion. An item already tracked opens the tracker's popup menu on the card.
 * A new item shows the download indicator, warns when downloads are already running, and opens the
 * tracker's download dialog. Before the tracker lookups the item is rebuilt with a tag carrying
 * the player's current duration and video id.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.services.DownloadUtil
import tm.jan.beletvideo.services.MediaItemTag
import tm.jan.beletvideo.ui.dialogs.RegisterDialog

class PlayerFragmentDownloadClickListener(
    private val fragment: PlayerFragment,
    private val context: Context,
    private val cardView: MaterialCardView,
    private val downloadMediaItemDelegate: Lazy<MediaItem>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.token != ""){
            if (DownloadUtil.getDownloadTracker(context).isDownloaded(downloadMediaItemDelegate.value)) {
                // The snackbar needs the root view, so nothing is shown once the binding has been
                // cleared.
                fragment._binding?.let { binding ->
                    val snackBar = Snackbar.make(
                        binding.rootView,
                        R.string.video_already_downloaded,
                        Snackbar.LENGTH_SHORT
                    )
                    // The Delete action removes the stored download and restarts the fragment's
                    // download listener.
                    snackBar.setAction(
                        fragment.getString(R.string.delete),
                        PlayerFragmentDeleteClickListener(context, fragment, downloadMediaItemDelegate)
                    )
                    snackBar.show()
                }
            } else {
                // The cast inside throws if the item's tag is missing or is not a MediaItemTag; a
                // null video id becomes an empty string.
                with(downloadMediaItemDelegate.value) {
                    // Same media item, tagged with the current duration and video id
                    val mediaItem = buildUpon()
                        .setTag(
                            (localConfiguration?.tag as MediaItemTag).copy(
                                fragment.exoPlayer.duration,
                                fragment.videoId ?: ""
                            )
                        )
                        .build()
                    // Check if video is already in download
                    if (DownloadUtil.getDownloadTracker(context).downloads.keys.contains(mediaItem.localConfiguration?.uri)) {
                        // For an item already present in the tracker's downloads, the menu for its
                        // URI is given a callback that restarts the fragment's download listener.
                        DownloadUtil.getDownloadTracker(context).toggleDownloadPopupMenu(
                            context,
                            cardView,
                            mediaItem.localConfiguration!!.uri,
                            PlayerFragmentStartDownloadListenerCallback(fragment)
                        )
                    } else {
                        fragment._binding?.let { binding ->
                            binding.downloadIndicator?.isVisible = true
                        }
                        // If at least one download is already in progress, the user is told this
                        // request is in the queue; the dialog still opens afterwards.
                        if (DownloadUtil.getDownloadTracker(context).downloadManager.currentDownloads.size >= 1) {
                            fragment._binding?.let { binding -> Snackbar.make(
                                binding.rootView,
                                R.string.download_in_queue,
                                Snackbar.LENGTH_SHORT
                            ).show() }
                        }
                        // The dialog receives the retagged item, not the original lazy one, along
                        // with two callbacks bound to the fragment.
                        DownloadUtil.getDownloadTracker(context).toggleDownloadDialogHelper(
                            context,
                            mediaItem,
                            AllSubsFragmentCallback2(fragment),
                            AllSubsFragmentCallback3(fragment)
                        )
                    }
                }
            }
        } else {
            val newFragment = RegisterDialog(R.string.reg_download_title, R.string.reg_download_desc, 6, fragment.videoId, null)
            // Checking for an existing dialog under the same tag keeps repeated clicks from
            // stacking a second dialog.
            if (fragment.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) == null) {
                newFragment.show(fragment.childFragmentManager, RegisterDialog::class.java.name)
            }
        }
    }
}
