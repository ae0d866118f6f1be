/*
 * Binds paged Playlist items into playlists_row views for a RecyclerView. Each row shows a
 * thumbnail or an empty-playlist icon, the video count, the title and, for the user's own
 * playlists, a fixed description. Tapping a row opens the playlist through NavigationHelper, while
 * the more-options button or a long press goes through setPlaylistOptions. That method opens
 * PlaylistOptionsBottomSheet and listens for its result, which can rename the row in place and in
 * the Playlist object or trigger a full paging refresh. CONTENT_COMPARATOR lets the paging diff
 * match rows by youtubeId and rebind them only when equality fails.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.google.android.material.color.MaterialColors
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Playlist
import tm.jan.beletvideo.databinding.PlaylistsRowBinding
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.NavigationHelper

class PlaylistsYAdapter(
    val activity: FragmentActivity,
    val isUserPlaylist: Boolean
) : PagingDataAdapter<Playlist, PlaylistsViewHolder>(CONTENT_COMPARATOR) {
    override fun onBindViewHolder(holder: PlaylistsViewHolder, position: Int) {
        getItem(position)?.let { playlist ->
            val thumbnailChildCount = playlist.thumbnail?.split("/")?.size ?: 0
            val viewBinding = holder.binding
            viewBinding.run {
                if (thumbnailChildCount <= 4) {
                    playlistThumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Cancels any Coil request still aimed at this recycled view, so an earlier
                    // row's image load cannot overwrite the icon set next.
                    CoilUtils.dispose(playlistThumbnail)
                    playlistThumbnail.setImageResource(R.drawable.ic_empty_playlist)
                    playlistThumbnail.setBackgroundColor(
                        MaterialColors.getColor(rootView.context, R.attr.colorOnTertiaryContainer, 0)
                    )
                } else {
                    playlistThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Hardware bitmaps are allowed only when the view itself is hardware
                    // accelerated, and the same placeholder covers loading, null data and errors.
                    val request = ImageRequest.Builder(playlistThumbnail.context)
                        .data(playlist.thumbnail)
                        .target(playlistThumbnail)
                        .crossfade(true)
                        .allowHardware(playlistThumbnail.isHardwareAccelerated)
                        .placeholder(R.drawable.placeholder_image)
                        .fallback(R.drawable.placeholder_image)
                        .error(R.drawable.placeholder_image)
                        .build()
                    ImageHelper.imageLoader.enqueue(request)
                }
                // A count of -1 leaves the text blank instead of showing the number.
                if (playlist.videosCount?.toInt() != -1) {
                    videoCount.text = playlist.videosCount.toString()
                } else {
                    videoCount.text = ""
                }

                playlistTitle.text = playlist.title
                if (isUserPlaylist) {
                    playlistDescription.text = rootView.context.getString(R.string.pr_playlist)
                } else {
                    playlistDescription.visibility = View.GONE
                }

                plMoreOptions.setOnClickListener {
                    setPlaylistOptions(playlist, isUserPlaylist, playlistTitle)
                }

                rootView.setOnClickListener {
                    NavigationHelper.navigatePlaylist(rootView.context, playlist.youtubeId, isUserPlaylist)
                }

                // Returning true marks the long press as consumed, so the row's click listener
                // does not also navigate.
                rootView.setOnLongClickListener {
                    setPlaylistOptions(playlist, isUserPlaylist, playlistTitle)
                    true
                }
            }
        }
    }

    fun setPlaylistOptions(playlist: Playlist, local: Boolean, viewToChange: TextView) {
        // Registering under the same key replaces any listener set for an earlier row, so only the
        // playlist that opened the sheet receives its result; the listener is bound to the
        // activity's lifecycle.
        activity.supportFragmentManager.setFragmentResultListener(
            "playlist_options_request_key", activity
        ) { _, bundle ->
            bundle.getString("playlistName")?.let {
                // Updates both the visible title and the held Playlist object, so a rebind before
                // the next refresh keeps the new name.
                viewToChange.text = it
                playlist.title = it
            }
            val toRefresh = bundle.getBoolean("playlistTask")
            // Reloads the whole paged list only when the sheet sets playlistTask to true.
            if (toRefresh)
                refresh()
        }
        PlaylistOptionsBottomSheet().apply {
            arguments = bundleOf(
                "playlistId" to playlist.youtubeId,
                "playlistName" to playlist.title,
                "isPrivate" to local
            )
        }.also {
            // The tag check keeps a second tap from stacking another sheet while one is already
            // shown.
            if (activity.supportFragmentManager.findFragmentByTag(
                    PlaylistOptionsBottomSheet::class.java.name
                ) == null
            )
                it.show(activity.supportFragmentManager, PlaylistOptionsBottomSheet::class.java.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistsViewHolder {
        // Inflates without attaching to parent, because RecyclerView adds the view itself.
        return PlaylistsViewHolder(
            PlaylistsRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.playlists_row, parent, false
                )
            )
        )
    }

    companion object {
        val CONTENT_COMPARATOR = object : DiffUtil.ItemCallback<Playlist>() {
            override fun areItemsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
                // Rows count as the same item when youtubeId matches, so a renamed playlist keeps
                // its row; areContentsTheSame then decides whether that row is rebound.
                return oldItem.youtubeId == newItem.youtubeId
            }

            override fun areContentsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
                return oldItem == newItem
            }
        }
    }
}
