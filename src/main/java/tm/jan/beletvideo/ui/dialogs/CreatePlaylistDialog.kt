/*
 * Shows a form that creates a playlist through the Belet service. The create button reads the name
 * and sends the request on the IO dispatcher, then toasts the outcome. Only on success does it set
 * the fragment result and close. A failure keeps the dialog open.
 */
package tm.jan.beletvideo.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.PrivatePlaylist
import tm.jan.beletvideo.databinding.DialogCreatePlaylistBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import tm.jan.beletvideo.ui.util.NavigationHelper

/** Creates a playlist of the user's; reports it under "create_playlist_dialog_request_key" (`playlistTask`). */
class CreatePlaylistDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogCreatePlaylistBinding.bind(
            layoutInflater.inflate(R.layout.dialog_create_playlist, null, false)
        )
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.createNewPlaylist.setOnClickListener {
            // A null text becomes an empty string, which the blank check below then rejects.
            val name = binding.playlistName.text?.toString().orEmpty()
            if (name.isBlank()) return@setOnClickListener
            // Taken on the main thread while the dialog is attached; the coroutine uses this
            // reference for its toasts.
            val context = requireContext()
            lifecycleScope.launch(Dispatchers.IO) {
                val message = try {
                    RetrofitInstance.beletService.createPlaylist(PrivatePlaylist(title = name))
                } catch (e: Exception) {
                    // Any failure is logged and shown as a toast, and the launch returns without
                    // setting a result.
                    Timber.tag(TAG()).e(e.toString())
                    context.toastFromMainDispatcher(NavigationHelper.errorResponse(e, context))
                    return@launch
                }
                // The server's message is toasted only when it is present. Success does not depend
                // on it.
                message.message?.let { context.toastFromMainDispatcher(it) }
                // The fragment result and dismiss() run on the main thread.
                withContext(Dispatchers.Main) {
                    setFragmentResult("create_playlist_dialog_request_key", bundleOf("playlistTask" to true))
                    dismiss()
                }
            }
        }
        return MaterialAlertDialogBuilder(requireContext()).setView(binding.root).create()
    }
}
