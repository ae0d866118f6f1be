/*
 * Shows one checkbox row per playlist for a single video and keeps each entry's isExist flag in
 * step with its checkbox. A toggle stores a copy of the entry with the new flag, then starts a
 * coroutine that calls the add or remove endpoint for that playlist. Errors from either call are
 * logged and shown as a toast. Tapping anywhere on the row flips the checkbox, so it takes the
 * same path.
 */
package tm.jan.beletvideo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.AddPlaylist
import tm.jan.beletvideo.api.model.AddToPlaylist
import tm.jan.beletvideo.databinding.PlaylistRowSheetBinding
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import tm.jan.beletvideo.ui.util.NavigationHelper

class AddToPlaylistsAdapter(
    val videoId: String,
    val playlists: ArrayList<AddPlaylist>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = playlists.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AddToPlaylistsHolder

        val playlist = playlists[position]
        val viewBinding = holder.binding

        // Detach the recycled row's listener so restoring the state does not hit the API
        viewBinding.playlistCheck.setOnCheckedChangeListener(null)
        // A null isExist counts as unchecked.
        viewBinding.playlistCheck.isChecked = playlist.isExist == true
        viewBinding.playlistTitle.text = playlist.title
        viewBinding.playlistCheck.setOnCheckedChangeListener { _, isChecked ->
            val context = viewBinding.rootView.context
            val playlistId = playlists[position].youtubeId
            // The entry is replaced with a copy carrying the new state, so rebinding this row
            // later shows what the user chose.
            playlists[position] = playlists[position].copy(isExist = isChecked)
            if (isChecked) {
                // Each toggle starts its own coroutine on the IO dispatcher, keeping the network
                // call off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    addToPlaylist(playlistId, videoId, context)
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    removeFromPlaylist(playlistId, videoId, context)
                }
            }
        }
        viewBinding.rootView.setOnClickListener {
            // Setting isChecked fires the listener above, so a row tap triggers the same API call
            // as tapping the checkbox.
            viewBinding.playlistCheck.isChecked = viewBinding.playlistCheck.isChecked.not()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding =
            PlaylistRowSheetBinding.bind(layoutInflater.inflate(R.layout.playlist_row_sheet, parent, false))
        return AddToPlaylistsHolder(viewBinding)
    }

    /**
     * Any exception is caught here, and its message from errorResponse is toasted through the main
     * dispatcher.
     */
    private suspend fun addToPlaylist(playlistId: String, videoId: String, context: Context) {
        try {
            val message = RetrofitInstance.beletService.addToPlaylist(
                playlistId,
                AddToPlaylist(videoId)
            )
            Timber.tag("Playlist").i("Add? $message")
        } catch (e: Exception) {
            Timber.e("Exception, $e")
            context.toastFromMainDispatcher(NavigationHelper.errorResponse(e, context))
        }
    }

    /**
     * Removal sends the same AddToPlaylist body as adding, built from the video id.
     */
    private suspend fun removeFromPlaylist(playlistId: String, videoId: String, context: Context) {
        try {
            val message = RetrofitInstance.beletService.removeFromPlaylist(
                playlistId,
                AddToPlaylist(videoId)
            )
            Timber.tag("Playlist").i("Remove? $message")
        } catch (e: Exception) {
            Timber.e("Exception, $e")
            context.toastFromMainDispatcher(NavigationHelper.errorResponse(e, context))
        }
    }
}
