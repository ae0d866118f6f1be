/*
 * Shows user playlists in the library: it skips null lists or a null binding, toggles the show-all
 * view by emptiness, and installs a new adapter over a copied list.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import tm.jan.beletvideo.api.model.Playlist
import tm.jan.beletvideo.databinding.FragmentLibraryBinding
import tm.jan.beletvideo.ui.adapters.PlaylistsXAdapter

/**
 * Handler to show user playlists
 * @see Observer
 */
class LibraryFragmentLambda9(private val fragment: LibraryFragment) :
    (List<Playlist>?) -> Unit {

    override fun invoke(playlists: List<Playlist>?) {
        playlists ?: return
        val binding: FragmentLibraryBinding = fragment._binding ?: return
        binding.showAllPlaylists.isVisible = playlists.isNotEmpty()
        val activity: FragmentActivity = fragment.requireActivity()
        val adapter =
            PlaylistsXAdapter(activity, ArrayList(playlists).apply {
                // A default Playlist is appended last, so three playlists yield four items and an
                // empty list yields one.
                val createNew = Playlist()
                add(playlists.size, createNew)
            }, fragment)
        binding.playlistRecView.adapter = adapter
    }
}
