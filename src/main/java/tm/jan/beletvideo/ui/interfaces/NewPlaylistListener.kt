package tm.jan.beletvideo.ui.interfaces

/** Told when a playlist was created, so the list that shows the playlists can reload. */
interface NewPlaylistListener {
    fun onPlaylistAdded()
}
