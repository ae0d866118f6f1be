/*
 * Builds the options menu for one video and reacts to changes in download state. onCreate reads
 * the video and the edit flag from the arguments. It then builds an ordered list of
 * BottomSheetItem entries, and each entry is added or left out depending on the playing queue, the
 * sign-in token, whether the video has an HLS stream and whether it is editable. The finished list
 * goes to the base sheet through items. Download updates reach the sheet through
 * onDownloadsChanged, since it is a DownloadTracker.Listener, and onDestroyView removes it from
 * the tracker's listeners. Most actions end by dismissing the sheet inside runCatching, so an
 * exception from dismiss is dropped.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.services.DownloadTracker
import tm.jan.beletvideo.services.DownloadUtil
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.util.PreferenceHelper

@androidx.annotation.OptIn(UnstableApi::class)
@AndroidEntryPoint
class VideoOptionsBottomSheet : Hilt_VideoOptionsBottomSheet(), DownloadTracker.Listener {
    /**
     * Set in onCreate before any item or callback can use it.
     */
    lateinit var video: Content
    var isEditable = false
    /**
     * Stays empty when the video has no youtubeId.
     */
    var videoId = ""
    /**
     * Read only once, when the sheet object is created, so a sign-in or sign-out while the sheet
     * exists is not seen.
     */
    val isSigned = PreferenceHelper.token != ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument bundle or the parcel is missing, an empty Content is used instead of
        // failing.
        video = arguments?.let {
            BundleCompat.getParcelable(it, "videoItem", Content::class.java)
        } ?: Content()
        isEditable = arguments?.getBoolean("isEditable") ?: false
        // With no youtubeId, onCreate returns here, so no items and no listener are set on the
        // sheet.
        videoId = video.youtubeId ?: return

        val bottomSheetItems = mutableListOf<BottomSheetItem>()

        // Play next appears only while an online queue has entries.
        if (PlayingQueue.queue.isNotEmpty() && !PlayingQueue.isOfflinePlayer)
            bottomSheetItems.add(
                BottomSheetItem(
                    title = getString(R.string.play_next),
                    drawable = R.drawable.ic_queue_next,
                    onClick = {
                        if (PlayingQueue.currentStream?.youtubeId != video.youtubeId) {
                            // Removing the old copy first stops the video from appearing twice,
                            // and the insert position is read after the removal. For example, with
                            // queue A, B, C, video C and currentIndex() returning 0, the queue
                            // becomes A, B and then A, C, B.
                            if (PlayingQueue.contains(video))
                                PlayingQueue.queue.remove(video)
                            PlayingQueue.queue.add(PlayingQueue.currentIndex() + 1, video)
                        }
                        activity?.let { activity ->
                            val text = video.title.orEmpty().let {
                                // Titles longer than 28 characters are cut to 28 and get an
                                // ellipsis, so a 40-character title shows as 29 characters.
                                if (it.length > 28) {
                                    "${it.substring(0, 28)}…"
                                } else {
                                    it
                                }
                            }
                            val snackbarText = getString(R.string.queue_next, text)
                            Snackbar.make(
                                activity.findViewById(android.R.id.content),
                                snackbarText,
                                Snackbar.LENGTH_SHORT
                            ).apply {
                                // Anchoring to the bottom navigation keeps the snackbar above it.
                                anchorView = activity.findViewById(R.id.bottomNav)
                                show()
                            }
                        }
                        runCatching { dismiss() }
                    }))
        // Add to queue is also hidden once relQueue holds entries.
        if (PlayingQueue.queue.isNotEmpty() && !PlayingQueue.isOfflinePlayer && PlayingQueue.relQueue.isEmpty())
            bottomSheetItems.add(
                BottomSheetItem(
                    title = getString(R.string.add_to_queue),
                    drawable = R.drawable.ic_playlist_play,
                    onClick = {
                        PlayingQueue.add(video)
                        runCatching { dismiss() }
                    }))
        bottomSheetItems.addAll(
            listOf(
                BottomSheetItem(
                    title = getString(R.string.addToPlaylist),
                    drawable = R.drawable.ic_library_add,
                    onClick = {
                        if (isSigned) {
                            // The tag check stops a second playlist sheet from opening while one
                            // is already showing.
                            if (parentFragmentManager.findFragmentByTag(PlaylistSheet::class.java.name) == null) {
                                val playlistSheet = PlaylistSheet(videoId)
                                playlistSheet.show(
                                    parentFragmentManager,
                                    PlaylistSheet::class.java.name
                                )
                            }
                            runCatching { dismiss() }
                        } else {
                            // Signed-out users get the registration prompt instead of the playlist
                            // sheet, and this sheet closes either way.
                            RegisterDialog(
                                R.string.reg_save_video_title,
                                R.string.reg_save_video_desc,
                                7,
                                null,
                                null
                            ).show(
                                parentFragmentManager, RegisterDialog::class.java.name
                            )
                            runCatching { dismiss() }
                        }
                    })
            )
        )
        // Download is offered only when hls is neither null nor empty.
        if (!video.hls.isNullOrEmpty()) bottomSheetItems.add(
            BottomSheetItem(
                title = getString(R.string.download),
                drawable = R.drawable.ic_downloads,
                onClick = VideoOptionsBottomSheetLambda4(this)
            ),
        )
        // Removal is offered only when the arguments set isEditable to true.
        if (isEditable) bottomSheetItems.add(
            BottomSheetItem(
                title = getString(R.string.remove_video),
                drawable = R.drawable.ic_delete_outline_grad,
                onClick = VideoOptionsBottomSheetLambda5(this)
            ),
        )
        // Share and report are always added last. The menu order is play next, add to queue, add
        // to playlist, download, remove, share, report, and each entry appears only if its
        // condition held.
        bottomSheetItems.addAll(
            listOf(
                BottomSheetItem(
                    title = getString(R.string.share),
                    drawable = R.drawable.ic_share_grad,
                    onClick = VideoOptionsBottomSheetLambda6(this)
                ),
                BottomSheetItem(
                    title = getString(R.string.report),
                    drawable = R.drawable.ic_flag_grad,
                    onClick = VideoOptionsBottomSheetLambda7(this)
                )
            )
        )

        // Assigning items hands the built list to the base sheet.
        items = bottomSheetItems
        listener = BaseBottomSheetLambda1(this, null)
    }

    /** The download's media item, built on first use. */
    fun downloadMediaItem(mediaItem: Lazy<MediaItem>): MediaItem = mediaItem.value

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops onDownloadsChanged from being called for a sheet whose view is
        // gone.
        activity?.let { DownloadUtil.getDownloadTracker(it).listeners.remove(this) }
    }

    override fun onDownloadsChanged(download: Download) {
        // Timber.tag applies only to the next log call, which is the line below.
        Timber.tag("Download")
        Timber.i("In Sheet, State: ${download.state}")
        when (download.state) {
            // Downloading shows a long snackbar. Its View action and its own dismissal both close
            // this sheet, so the sheet stays open only as long as the snackbar does.
            Download.STATE_DOWNLOADING -> {
                val activity = activity ?: return
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    R.string.downloading,
                    Snackbar.LENGTH_LONG
                ).apply {
                    anchorView = activity.findViewById(R.id.bottomNav)
                    // View opens the downloads screen through the activity's NavHostFragment.
                    setAction(context.getText(R.string.view)) {
                        val navHostFragment =
                            activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
                        navHostFragment.navController.navigate(R.id.downloadsFragment)
                        runCatching { this@VideoOptionsBottomSheet.dismiss() }
                    }
                    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            runCatching { this@VideoOptionsBottomSheet.dismiss() }
                        }
                    })
                    show()
                }
            }

            // A failure shows a snackbar and closes the sheet at once.
            Download.STATE_FAILED -> {
                activity?.let { activity ->
                    Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        R.string.fail,
                        Snackbar.LENGTH_LONG
                    ).apply {
                        anchorView = activity.findViewById(R.id.bottomNav)
                        show()
                    }
                }
                runCatching { dismiss() }
            }

            Download.STATE_QUEUED -> {
                // Queued downloads hand their work to a closure on the IO dispatcher in a new
                // scope, so it runs off the main thread. All other states are ignored.
                CoroutineScope(Dispatchers.IO).launch(
                    block = VideoOptionsBottomSheetOnDownloadsChangedClosure(download, this)
                )
            }

            else -> {}
        }
    }
}
