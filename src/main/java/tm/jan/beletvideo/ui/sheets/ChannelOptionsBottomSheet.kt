/*
 * Shows a bottom sheet of actions for one channel, built once in onCreate from the fragment
 * arguments. The channel id, name and in-channel flag are read first, and every click handler
 * reads them later. A "play all" action is added only when the in-channel flag is set; share and
 * report are always added. Report either opens a report dialog or a registration prompt, depending
 * on whether a token is stored, and then closes the sheet.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.dialogs.ReportDialog
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem
import tm.jan.beletvideo.ui.stateModel.ShareData
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils

@AndroidEntryPoint
class ChannelOptionsBottomSheet : BaseBottomSheet() {
    /**
     * Assigned only when the "channelId" argument exists, and every item's lambda reads it, so no
     * item can be built before it is set.
     */
    lateinit var channelId: String
    var channelName: String? = null
    var isInChannel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "channelId" argument, onCreate returns here, no items are built and setItems
        // is never called.
        arguments?.getString("channelId")?.let {
            channelId = it
            channelName = arguments?.getString("channelName")
            // Falls back to false when the key or the whole arguments bundle is missing.
            isInChannel = arguments?.getBoolean("isInFragment", false) ?: false
        } ?: return

        val bottomSheetItems: MutableList<BottomSheetItem> = mutableListOf()

        // When present, this item comes first, ahead of share and report.
        if (isInChannel) {
            bottomSheetItems.add(
                BottomSheetItem(
                    title = getString(R.string.play_all), drawable = R.drawable.ic_playlist_play,
                    onClick = {
                        // The sheet closes right after a click, so the request runs in the activity's scope
                        val context = requireContext()
                        activity?.lifecycleScope?.launch {
                            try {
                                // Fetches the first page of the latest videos, five at most, but
                                // only the first one is used; a null or empty content list leads
                                // to no navigation.
                                RetrofitInstance.beletService.getChannelVideos(
                                    channelId = channelId,
                                    orderBy = "latest",
                                    page = 1,
                                    count = 5
                                ).content?.firstOrNull()?.let {
                                    // Uses the context captured before launch, because
                                    // requireContext could throw once the sheet is gone.
                                    NavigationHelper.navigateVideo(
                                        context,
                                        it.youtubeId,
                                        channelId = channelId,
                                        publisherType = it.source,
                                        title = it.title,
                                        views = it.viewsCount
                                    )
                                }
                            } catch (e: Exception) {
                                // Any failure, network or parsing alike, is only logged, so the
                                // click then does nothing visible.
                                Timber.tag(TAG()).e(e.toString())
                            }
                        }
                    }
                ),
            )
        }
        // Share and report are always appended, after the optional play item.
        bottomSheetItems.addAll(
            mutableListOf(
                BottomSheetItem(
                    title = getString(R.string.share),
                    drawable = R.drawable.ic_share_grad,
                    onClick = {
                        Utils.shareBelet(
                            context = requireContext(),
                            id = channelId,
                            type = ShareObjectType.CHANNEL,
                            data = ShareData(channelName)
                        )
                    }
                ),
                BottomSheetItem(
                    title = getString(R.string.report),
                    drawable = R.drawable.ic_flag_grad,
                    onClick = {
                        if (PreferenceHelper.token != "") {
                            // The channel id goes into the youtubeId parameter, with contentType
                            // marking it as a channel.
                            ReportDialog(
                                youtubeId = channelId,
                                contentType = "channel"
                            ).show(
                                parentFragmentManager,
                                ReportDialog::class.java.name
                            )
                            // Any exception thrown by dismiss is caught and dropped, so the dialog
                            // that was just shown stays open.
                            runCatching { dismiss() }
                        } else {
                            // Shown when no token is stored; it carries the channel id and a null
                            // video id.
                            RegisterDialog(
                                titleRes = R.string.reg_report_channel_title,
                                messageRes = R.string.reg_report_desc,
                                intentCode = 5,
                                videoId = null,
                                channelId = channelId
                            ).show(
                                parentFragmentManager,
                                RegisterDialog::class.java.name
                            )
                            // Same guarded dismiss as the report branch.
                            runCatching { dismiss() }
                        }
                    }
                )
            )
        )
        // Hands over the list in the order it was built: play (if any), share, report.
        setItems(
            bottomSheetItems, null
        )
    }

}
