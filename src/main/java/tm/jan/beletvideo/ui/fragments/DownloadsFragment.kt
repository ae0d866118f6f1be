/*
 * Shows the user's downloaded videos in a grid when a token is stored, and an animated sign-in
 * panel when it is not. onViewCreated gets a fragment-scoped DownloadsViewModel and then either
 * feeds its downloads LiveData into the adapter or wires the sign-in button to RegisterActivity.
 * For signed-in users, onStart calls startFlow and onPause cancels the view model's coroutine
 * scope, so loading runs only while the fragment is visible. The activity-shared PlayerViewModel
 * adds bottom padding to the list while the mini player shows.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.cancel
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentDownloadsBinding
import tm.jan.beletvideo.ui.activities.RegisterActivity
import tm.jan.beletvideo.ui.adapters.DownloadsVideoAdapter
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.DownloadsViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

class DownloadsFragment : Fragment() {
    private var _binding: FragmentDownloadsBinding? = null
    private val binding get() = _binding!!
    private lateinit var downloadsViewModel: DownloadsViewModel

    private val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Read once when the fragment is constructed, so a sign-in made elsewhere does not change this
     * instance's mode.
     */
    private val isSigned = PreferenceHelper.getToken().equals("").not()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadsBinding.bind(
            inflater.inflate(R.layout.fragment_downloads, container, false)
        )
        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onPause() {
        if (isSigned) {
            // The ?. call skips the cancel when the view model holds no scope.
            downloadsViewModel.coroutineScope?.cancel()
            Timber.tag(downloadsViewModel.TAG()).i("StopFlow F")
        }
        super.onPause()
    }

    override fun onStart() {
        if (isSigned) {
            // Runs on every start, matching the cancel in onPause; downloadsViewModel is already
            // set because onViewCreated runs before onStart.
            downloadsViewModel.startFlow(requireContext())
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) ties this view model to the fragment, while playerViewModel is
        // shared with the activity.
        downloadsViewModel = ViewModelProvider(this)[DownloadsViewModel::class.java]

        // Padding recycler view, when minimized player is visible
        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.downloadsRecView.setPadding(
                binding.downloadsRecView.paddingLeft,
                binding.downloadsRecView.paddingTop,
                binding.downloadsRecView.paddingRight,
                dpToPx(if (isVisible) 64f else 0f)
            )
        }

        //Grid manager for video item size
        val gridLayoutManager =
            GridLayoutManager(requireContext(), Utils.getGridScale(requireContext()))
        // The column count comes from Utils.getGridScale for the current context.
        binding.downloadsRecView.layoutManager = gridLayoutManager

        if (isSigned) {
            val adapter = DownloadsVideoAdapter(DownloadsVideoAdapter.DownloadDiffCallback)
            binding.downloadsRecView.adapter = adapter

            // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null
            // value is ignored, so the loading indicator stays up.
            downloadsViewModel._downloads.observe(viewLifecycleOwner) { downloads ->
                downloads?.let { vList ->
                    _binding?.downloadLoading?.visibility = View.GONE
                    // An empty list hides the grid and shows downloadsEmpty instead, e.g. 0 items
                    // gives GONE here and VISIBLE below.
                    binding.downloadsRecView.visibility =
                        if (vList.isEmpty()) View.GONE else View.VISIBLE
                    binding.downloadsEmpty.visibility =
                        if (vList.isEmpty()) View.VISIBLE else View.GONE
                    // toList hands the adapter a new list instance, so its diff runs even if the
                    // view model reuses the same list object.
                    adapter.submitList(vList.toList())
                }
            }
            // Pull-to-refresh only rebinds the items already shown and stops the spinner at once;
            // it does not reload data.
            binding.downloadsRefresh.setOnRefreshListener {
                adapter.notifyDataSetChanged()
                binding.downloadsRefresh.isRefreshing = false
            }
        } else {
            _binding?.downloadLoading?.visibility = View.GONE
            binding.notSubscribedDown.rootView.visibility = View.VISIBLE
            binding.downloadsRefresh.visibility = View.GONE

            // The cast requires ic_download_finish to be an animated vector drawable; start()
            // plays it after it is set on the icon.
            val signInIcon =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_download_finish
                ) as AnimatedVectorDrawable

            _binding?.notSubscribedDown?.signInIcon?.setImageDrawable(signInIcon)
            signInIcon.start()

            binding.notSubscribedDown.signInButton.setOnClickListener {
                val signInIntent = Intent(requireContext(), RegisterActivity::class.java)
                // The extra tells RegisterActivity that the sign-in started from the downloads
                // screen.
                signInIntent.putExtra("fromFragment", "downloads")
                startActivity(signInIntent)
            }
        }

    }
}
