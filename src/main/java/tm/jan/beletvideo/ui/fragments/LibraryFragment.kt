/*
 * Shows the user's library screen: watch history, liked videos and playlists loaded through
 * LibraryViewModel, or a sign-in prompt or an offline panel in their place. onViewCreated checks
 * connectivity first. When offline it shows the animated no-internet view and wires its buttons.
 * Otherwise initializeLibrary uses the stored token to decide whether to observe the view model's
 * LiveData. onResume refetches the library when online and signed in, and onPlaylistAdded
 * refetches after a playlist is created.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentLibraryBinding
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.adapters.HistoryAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.interfaces.NewPlaylistListener
import tm.jan.beletvideo.ui.util.NetworkHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.viewModel.LibraryViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class LibraryFragment: Hilt_LibraryFragment(), NewPlaylistListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    var _binding: FragmentLibraryBinding? = null
    private val binding get() = _binding!!
    private val playerViewModel: PlayerViewModel by activityViewModels()
    /**
     * Scoped to this fragment, while playerViewModel is shared with the hosting activity so the
     * mini-player state matches across screens.
     */
    val libraryViewModel: LibraryViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflateView = inflater.inflate(R.layout.fragment_library, container, false)
        _binding = FragmentLibraryBinding.bind(inflateView)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reloads the whole library rather than just the playlists, so the new playlist shows up
     * through the playlists observer.
     */
    override fun onPlaylistAdded() {
        libraryViewModel.fetchLibrary()
    }

    /**
     * Any token other than the empty string counts as signed in. When signed out, only the sign-in
     * view shows and the method returns before registering observers. It relies on
     * viewLifecycleOwner, so it must run after the view exists.
     */
    fun initializeLibrary(){
        val isSubscribed = PreferenceHelper.token != ""
        binding.notSubscribedLib.rootView.isVisible = !isSubscribed
        binding.libraryProgress.isVisible = isSubscribed
        binding.libraryRefresh.isVisible = isSubscribed
        binding.notSubscribedLib.signInButton.setOnClickListener(LibraryFragmentLambda6(this))
        if (!isSubscribed) return
        libraryViewModel.history.observe(viewLifecycleOwner) {
            // A null list is skipped, which keeps the previous visibility. An empty list hides the
            // list and its show-all button and shows the empty placeholder. Each emission builds a
            // new adapter over a mutable copy of the list.
            if (it == null || _binding == null) return@observe
            val isHistoryEmpty = it.isEmpty()
            binding.showAllButton.isVisible = !isHistoryEmpty
            binding.historyRecView.isVisible = !isHistoryEmpty
            binding.emptyHistoryLib.isVisible = isHistoryEmpty
            binding.historyRecView.adapter = HistoryAdapter(requireActivity(), it.toMutableList())
        }
        libraryViewModel.liked.observe(viewLifecycleOwner) {
            // Same handling as history, applied to the liked-videos section.
            if (it == null || _binding == null) return@observe
            val isLikedEmpty = it.isEmpty()
            binding.showAllLiked.isVisible = !isLikedEmpty
            binding.likedRecView.isVisible = !isLikedEmpty
            binding.emptyLikedLib.isVisible = isLikedEmpty
            binding.likedRecView.adapter = HistoryAdapter(requireActivity(), it.toMutableList())
        }
        libraryViewModel.playlists.observe(viewLifecycleOwner,
            LibraryFragmentSamAndroidxLifecycleObserverClosure0(LibraryFragmentLambda9(this)))
        libraryViewModel.libraryStatus.observe(viewLifecycleOwner,
            LibraryFragmentSamAndroidxLifecycleObserverClosure0(LibraryFragmentLambda7(this, 0)))
        binding.libraryRefresh.setOnRefreshListener(LibraryFragmentLambda8(this))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner){
            // The bottom padding is 64 dp while the mini player is visible and 0 otherwise, so the
            // last playlist rows are not left under it.
            binding.playlistRecView.updatePadding(bottom = (if (it) 64f else 0f).dpToPx())
        }
        binding.showAllButton.setOnClickListener {
            findNavController().navigate(R.id.watchHistoryFragment)
        }
        binding.showAllLiked.setOnClickListener {
            findNavController().navigate(R.id.likedVideosFragment)
        }
        binding.showAllPlaylists.setOnClickListener {
            findNavController().navigate(R.id.playlistsFragment)
        }
        // Connectivity is checked once per view creation. When offline, initializeLibrary is
        // skipped, so no library data is observed for this view from here.
        if (!NetworkHelper.isNetworkAvailable(requireContext())){
            binding.noInternet.rootView.isVisible = true
            binding.libraryRefresh.isVisible = false
            binding.libraryProgress.isVisible = false
            // The cast requires the resource to inflate as an AnimatedVectorDrawable, and start()
            // runs the animation after it is attached to the image view.
            val drawable = ContextCompat.getDrawable(binding.rootView.context, R.drawable.ic_wifi_off_anim) as AnimatedVectorDrawable
            binding.noInternet.noInternetImageView.setImageDrawable(drawable)
            drawable.start()
            binding.noInternet.downloadsButton.setOnClickListener {
                (activity as MainActivity).navController.navigate(R.id.downloadsFragment)
            }
            binding.noInternet.retryButton.setOnClickListener(LibraryFragmentLambda5(this))
        } else initializeLibrary()

    }

    override fun onResume() {
        super.onResume()
        // On the first resume this runs after onViewCreated, so the result reaches observers that
        // initializeLibrary already registered.
        if (!NetworkHelper.isNetworkAvailable(requireContext())) return
        if (PreferenceHelper.token != ""){
            libraryViewModel.fetchLibrary()
        }

    }
}
