/*
 * Runs the sheet's download option. For a signed-in user whose video is already downloaded, it
 * shows a snackbar offering deletion. Otherwise it copies the download media item, retags it with
 * duration and id, and opens the tracker's download dialog, first showing a queue notice if other
 * downloads are running. In both cases the sheet is then added as a tracker listener and, if the
 * download is known, given its current state. A guest gets a register dialog instead, and the
 * sheet closes.
 */
package tm.jan.beletvideo.ui.sheets

import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.services.DownloadUtil
import tm.jan.beletvideo.services.MediaItemTag
import tm.jan.beletvideo.ui.dialogs.RegisterDialog

class VideoOptionsBottomSheetLambda4(private val sheet: VideoOptionsBottomSheet) : () -> Unit {
    override fun invoke() {
        with(sheet) {
            if (isSigned) {
                // The item is built once and shared with the delete listener, so both read the
                // same item.
                val mediaItem = lazy(BuildMediaItemAction(sheet))
                val downloadTracker = DownloadUtil.getDownloadTracker(requireContext())
                // An already downloaded video gets a removal offer rather than a second download.
                if (downloadTracker.isDownloaded(downloadMediaItem(mediaItem))) {
                    activity?.let {
                        // -1 is Snackbar.LENGTH_SHORT. The snackbar sits above the bottom
                        // navigation and closes the sheet when it is dismissed.
                        Snackbar.make(
                            it.findViewById(android.R.id.content),
                            R.string.video_already_downloaded,
                            -1
                        ).apply {
                            anchorView = it.findViewById(R.id.bottomNav)
                            setAction(
                                getString(R.string.delete),
                                RemoveDownloadClickListener(sheet, mediaItem)
                            )
                            addCallback(SnackbarDismissCallback(sheet))
                            show()
                        }
                    }
                } else {
                    val downloadMediaItem = downloadMediaItem(mediaItem)
                    val mediaItemBuilder = downloadMediaItem.buildUpon()
                    // The tag is copied with the sheet's duration (-1 when absent) and video id,
                    // so the downloaded item carries both.
                    mediaItemBuilder.setTag(
                        (downloadMediaItem.localConfiguration?.tag as MediaItemTag).copy(
                            duration = video.duration ?: -1,
                            videoId = sheet.videoId
                        )
                    )
                    mediaItemBuilder.build().also {
                        val currentDownloads =
                            DownloadUtil.getDownloadTracker(requireContext()).downloadManager.currentDownloads.isNotEmpty()
                        // The dialog opens only for a URI the tracker does not already hold.
                        if (!DownloadUtil.getDownloadTracker(requireContext()).downloads.containsKey(
                                it.localConfiguration?.uri
                            )
                        ) {
                            // When the download manager already has current downloads, a queued
                            // notice is shown before the dialog.
                            if (currentDownloads)
                                activity?.let {
                                    Snackbar.make(
                                        it.findViewById(android.R.id.content),
                                        R.string.download_in_queue,
                                        -1
                                    ).apply {
                                        anchorView = it.findViewById(R.id.bottomNav)
                                        show()
                                    }
                                }

                            DownloadUtil.getDownloadTracker(requireContext())
                                .toggleDownloadDialogHelper(
                                    requireContext(),
                                    it,
                                    null,
                                    VideoOptionsBottomSheetLambda10(sheet), true
                                )
                        }
                    }
                }
                // The sheet is added in both signed-in branches, so it hears later download
                // changes.
                DownloadUtil.getDownloadTracker(requireContext()).listeners.add(this)
                // A known download is passed to onDownloadsChanged at once, so the sheet shows its
                // present state.
                DownloadUtil.getDownloadTracker(requireContext()).downloads[downloadMediaItem(
                    mediaItem
                ).localConfiguration?.uri]?.let {
                    onDownloadsChanged(
                        it
                    )
                }
            } else {
                RegisterDialog(
                    R.string.reg_download_title,
                    R.string.reg_download_desc
                ).show(
                    parentFragmentManager,
                    RegisterDialog::class.java.name
                )
                runCatching { dismiss() }
            }
        }
    }
}
