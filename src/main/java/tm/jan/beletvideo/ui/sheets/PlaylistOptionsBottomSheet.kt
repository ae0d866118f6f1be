/*
 * Builds a playlist's option list from the fragment arguments and runs the option the user picks.
 * onCreate reads the id, name and private flag, then chooses between two two-item lists. Rename
 * asks for a name in a dialog and sends it on the IO dispatcher. After a successful request it
 * posts the new name to the parent fragment manager on the main thread. Clone first needs a stored
 * token and shows a registration prompt when there is none. For both requests, network failures
 * are logged and shown as a toast, and the server's optional message is shown on success.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.PrivatePlaylist
import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.dialogs.DeletePlaylistDialog
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem
import tm.jan.beletvideo.ui.stateModel.ShareData
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils

/**
 * Options of a playlist: rename and delete one of the user's own (private) playlists,
 * save (clone) and share a channel's playlist. Renames and deletions are sent back under
 * "playlist_options_request_key" as `playlistName` / `playlistTask`.
 */
@AndroidEntryPoint
class PlaylistOptionsBottomSheet : BaseBottomSheet() {
    private lateinit var playlistId: String
    private var playlistName: String? = null
    private var isPrivate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a playlistId no items are set and the method returns early; playlistName and
        // isPrivate then keep their defaults.
        playlistId = arguments?.getString("playlistId") ?: return
        playlistName = arguments?.getString("playlistName")
        // A missing flag counts as false, which selects the clone and share options.
        isPrivate = arguments?.getBoolean("isPrivate", false) ?: false

        // The private flag decides which list is shown. Deletion is handed to DeletePlaylistDialog
        // with only the id, shown on the parent fragment manager rather than this sheet's own.
        setItems(
            if (isPrivate) listOf(
                BottomSheetItem(title = getString(R.string.renamePlaylist), onClick = ::showRenameDialog),
                BottomSheetItem(
                    title = getString(R.string.deletePlaylist),
                    drawable = R.drawable.ic_delete_outline_grad,
                    onClick = {
                        DeletePlaylistDialog().apply { arguments = bundleOf("playlistId" to this@PlaylistOptionsBottomSheet.playlistId) }
                            .show(parentFragmentManager, DeletePlaylistDialog::class.java.name)
                    }
                )
            ) else listOf(
                BottomSheetItem(
                    title = getString(R.string.clonePlaylist),
                    drawable = R.drawable.ic_library_add,
                    onClick = ::clonePlaylist
                ),
                BottomSheetItem(
                    title = getString(R.string.share),
                    drawable = R.drawable.ic_share_grad,
                    onClick = {
                        Utils.shareBelet(
                            requireContext(), playlistId, ShareObjectType.PLAYLIST,
                            ShareData(currentPlaylist = playlistName)
                        )
                    }
                )
            ), null
        )
    }

    private fun showRenameDialog() {
        // The context, fragment manager and scope are captured before the dialog opens. The button
        // runs later, when the sheet may be detached and requireContext() would throw.
        val context = requireContext()
        val fragmentManager = parentFragmentManager
        val scope = activityScope()
        val input = TextInputEditText(context).apply {
            setText(playlistName)
            setHint(R.string.playlist_name)
        }
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.renamePlaylist)
            .setView(input)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.renamePlaylist) { _, _ ->
                val newName = input.text?.toString().orEmpty()
                // Nothing is sent for a blank entry or the unchanged name: "   " or the current
                // name both just close the dialog.
                if (newName.isBlank() || newName == playlistName) return@setPositiveButton
                // The scope is null if the sheet had no activity when it was captured; in that
                // case the rename is silently skipped.
                scope?.launch(Dispatchers.IO) {
                    val message = try {
                        RetrofitInstance.beletService.renamePlaylist(playlistId, PrivatePlaylist(title = newName))
                    } catch (e: Exception) {
                        Timber.tag(TAG()).e(e.toString())
                        context.toastFromMainDispatcher(NavigationHelper.errorResponse(e, context))
                        return@launch
                    }
                    // The server's message is optional; when it is null, success shows no toast.
                    message.message?.let { context.toastFromMainDispatcher(it) }
                    // The fragment result is posted on the main thread. The listener for this key
                    // receives the new name only after the request returned without an exception.
                    withContext(Dispatchers.Main) {
                        fragmentManager.setFragmentResult(
                            "playlist_options_request_key", bundleOf("playlistName" to newName)
                        )
                    }
                }
            }
            .show()
    }

    private fun clonePlaylist() {
        // An empty token means there is no sign-in; cloning needs one, so the user is prompted to
        // register instead.
        if (PreferenceHelper.token == "") {
            RegisterDialog(R.string.reg_clone_playlist_title, R.string.reg_clone_playlist_desc)
                .show(parentFragmentManager, RegisterDialog::class.java.name)
            return
        }
        val context = requireContext()
        // The context is already captured, so the coroutine can keep using it after the sheet has
        // closed.
        activityScope()?.launch(Dispatchers.IO) {
            val message = try {
                RetrofitInstance.beletService.clonePlaylist(playlistId)
            } catch (e: Exception) {
                Timber.tag(TAG()).e(e.toString())
                context.toastFromMainDispatcher(NavigationHelper.errorResponse(e, context))
                return@launch
            }
            message.message?.let { context.toastFromMainDispatcher(it) }
        }
    }

    /** The sheet closes right after a click, so the requests run in the activity's scope. */
    private fun activityScope() = activity?.lifecycleScope
}
