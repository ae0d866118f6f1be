/*
 * Shows a user's playlists in a RecyclerView: each entry with a YouTube id is drawn as a row with
 * a thumbnail, title, video count and options button, and each entry without one is drawn as a
 * footer that opens the create-playlist dialog. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding into a PlaylistsXViewHolder, and
 * onBindViewHolder fills in whichever binding is set. The options sheet and the create dialog send
 * their results back through FragmentManager result listeners keyed by fixed strings. Renames and
 * deletions reported by the sheet change the shared playlists list directly and then notify the
 * adapter.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest
import coil.util.CoilUtils

import com.google.android.material.color.MaterialColors

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Playlist
import tm.jan.beletvideo.databinding.PlaylistFooterItemBinding
import tm.jan.beletvideo.databinding.PlaylistsRowXBinding
import tm.jan.beletvideo.ui.interfaces.NewPlaylistListener
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.dialogs.CreatePlaylistDialog

class PlaylistsXAdapter(
    val activity: FragmentActivity,
    val playlists: ArrayList<Playlist>,
    val newPlaylistListener: NewPlaylistListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return playlists.size
    }

    /**
     * An entry with a null or empty youtubeId gets type 1 (footer); every other entry gets type 0
     * (row).
     */
    override fun getItemViewType(position: Int): Int {
        val playlist = playlists[position]
        return if(playlist.youtubeId.isNullOrEmpty()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PlaylistsXViewHolder, with
        // exactly one of its two bindings set.
        val viewHolder = holder as PlaylistsXViewHolder
        val playlist = playlists[position]
        if(viewHolder.playlistRowXBinding != null){
            val thumbnails = playlist.thumbnail
            val thumbnailsCount = thumbnails?.split("/")?.size ?: 0
            val playlistView = viewHolder.playlistRowXBinding!!.root
            val thumbnailView = viewHolder.playlistRowXBinding!!.playlistThumbnail
            // Thumbnails with too few path segments get the empty-playlist icon
            if(thumbnailsCount <= 4){
                thumbnailView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Recycled views may still have a Coil request in flight, and cancelling it keeps
                // a late image from replacing the icon.
                CoilUtils.dispose(thumbnailView)
                thumbnailView.setImageResource(R.drawable.ic_empty_playlist)
                thumbnailView.setBackgroundColor(
                    MaterialColors.getColor(
                        playlistView.context, R.attr.colorOnTertiaryContainer, 0
                    )
                )
            }else{
                thumbnailView.scaleType = ImageView.ScaleType.CENTER_CROP
                // With no placeholder, the view shows nothing while loading. A null or failing
                // source shows placeholder_image instead.
                ImageHelper.imageLoader.enqueue(
                    ImageRequest.Builder(thumbnailView.context)
                        .data(
                            playlist.thumbnail
                        )
                        .target(thumbnailView)
                        .crossfade(true)
                        .allowHardware(thumbnailView.isHardwareAccelerated)
                        .placeholder(null)
                        .fallback(R.drawable.placeholder_image)
                        .error(R.drawable.placeholder_image)
                        .build()
                )
            }
            viewHolder.playlistRowXBinding!!.playlistTitle.text = playlist.title
            viewHolder.playlistRowXBinding!!.videoCount.text = playlist.videosCount.toString()
            viewHolder.playlistRowXBinding!!.playlistType.text = playlistView.context.getString(R.string.pr_playlist)
            viewHolder.playlistRowXBinding!!.plMoreOptionsX.setOnClickListener {
                // The position is captured at bind time, so removing an item relies on rows after
                // it being rebound.
                setPlaylistOptions(playlist, position, viewHolder.playlistRowXBinding!!.playlistTitle)
            }
            playlistView.setOnClickListener {
                NavigationHelper.navigatePlaylist(activity, playlist.youtubeId, true)
            }
            playlistView.setOnLongClickListener {
                setPlaylistOptions(playlist, position, viewHolder.playlistRowXBinding!!.playlistTitle)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }else{
            viewHolder.playlistFooterBinding?.createPlaylist?.setOnClickListener {
                // This listener is registered again on every tap and replaces any earlier listener
                // for the same key. It is tied to the activity's lifecycle.
                activity.supportFragmentManager.setFragmentResultListener("create_playlist_dialog_request_key", activity){ _, bundle ->
                    val playlistTask = bundle.getBoolean("playlistTask")
                    // A missing "playlistTask" key reads as false, so the listener is only told
                    // when the dialog reports success.
                    if(playlistTask) newPlaylistListener.onPlaylistAdded()
                }
                CreatePlaylistDialog().show(activity.supportFragmentManager, CreatePlaylistDialog::class.java.name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            0 ->{
                // Types 0 and any unknown type both inflate the regular row layout.
                val pBinding = PlaylistsRowXBinding.bind(inflater.inflate(R.layout.playlists_row_x, parent, false))
                PlaylistsXViewHolder(pBinding.root).apply { playlistRowXBinding = pBinding }
            }
            1 -> {
                val pBinding = PlaylistFooterItemBinding.bind(inflater.inflate(R.layout.playlist_footer_item, parent, false))
                PlaylistsXViewHolder(pBinding.root).apply { playlistFooterBinding = pBinding }
            }
            else -> {
                val pBinding = PlaylistsRowXBinding.bind(inflater.inflate(R.layout.playlists_row_x, parent, false))
                PlaylistsXViewHolder(pBinding.root).apply { playlistRowXBinding = pBinding }
            }
        }
    }
    /**
     * The result listener is registered before the sheet is shown so that the sheet's result is
     * caught. The title is passed so the row can be renamed in place without a rebind.
     */
    fun setPlaylistOptions(playlist: Playlist, position: Int, titleView: TextView){
        activity.supportFragmentManager.setFragmentResultListener("playlist_options_request_key", activity){ _, bundle ->
            val newTitle = bundle.getString("playlistName")
            val playlistTask = bundle.getBoolean("playlistTask")
            // A null name leaves both the row and the model unchanged.
            newTitle?.let{
                titleView.text = it
                playlist.title = it
            }
            if(playlistTask){
                playlists.removeAt(position)
                activity.runOnUiThread{
                    notifyItemRemoved(position)
                    // Rebinding the later rows refreshes the positions their click listeners
                    // captured.
                    notifyItemRangeChanged(position, playlists.size, null)
                }
            }
        }
        val modalBottomSheet = PlaylistOptionsBottomSheet().apply {
            arguments = bundleOf(
                "playlistId" to playlist.youtubeId,
                "playlistName" to playlist.title,
                "isPrivate" to true
            )
        }
        // Shows nothing if a sheet with this tag is already attached, for example after a quick
        // double tap.
        if(activity.supportFragmentManager.findFragmentByTag(PlaylistOptionsBottomSheet::class.java.name) == null)
            modalBottomSheet.show(activity.supportFragmentManager, PlaylistOptionsBottomSheet::class.java.name)
    }
}
