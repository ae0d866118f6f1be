/*
 * Asks the user to confirm deleting the playlist whose id arrives in the "playlistId" argument,
 * and deletes it through the remote service on confirmation. The positive button gets its own
 * click handler, which hides the dialog and runs the network call on the IO dispatcher. On success
 * it shows the server's message as a toast, then sends a fragment result so the caller can react
 * before the dialog is dismissed.
 */
package tm.jan.beletvideo.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.extensions.TAG

class DeletePlaylistDialog : DialogFragment() {

    /**
     * Set only from the arguments bundle; if no bundle is passed, it stays uninitialized and
     * reading it throws.
     */
    lateinit var playlistId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            playlistId = bundle.getString("playlistId")!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.deletePlaylist)
        builder.setMessage(R.string.areYouSure)
        // The null listener is replaced below with one that does not dismiss, so the fragment
        // stays alive while the request runs.
        builder.setPositiveButton(R.string.yes, null)
        builder.setNegativeButton(R.string.cancel, null)
        val dialog = builder.show()
        // getButton only returns a button once the dialog is shown, which is why show() is called
        // first.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            dialog.lifecycleScope.launch(Dispatchers.IO) {
                // The dialog is hidden rather than dismissed, so getString, setFragmentResult and
                // dismiss still have an attached fragment afterwards.
                withContext(Dispatchers.Main) { requireDialog().hide() }
                deletePlaylist(dialog.context)
            }
        }
        return dialog
    }

    private suspend fun deletePlaylist(context: Context) {
        val message = try {
            RetrofitInstance.beletService.deletePlaylist(playlistId)
        } catch (e: Exception) {
            // On any failure the error is only logged and the method returns, so no toast or
            // fragment result is produced.
            Timber.tag(TAG()).e(e.toString())
            return
        }

        // A null message from the response falls back to the generic failure string.
        context.toastFromMainDispatcher(message.message ?: getString(R.string.fail)
        )
        withContext(Dispatchers.Main) {
            // The listener for this key receives playlistTask = true as its signal that the
            // playlist changed.
            setFragmentResult(
                "playlist_options_request_key", bundleOf(
                    "playlistTask" to true
                )
            )
            dismiss()
        }
    }
}
