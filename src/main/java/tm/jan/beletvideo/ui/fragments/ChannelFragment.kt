/*
 * Shows a channel screen: a view pager of pages linked to a tab strip, plus a coroutine started
 * for the channel id read from the fragment arguments. The id is read in onCreate, before any view
 * exists. The binding lives only between onCreateView and onDestroyView. onViewCreated uses it to
 * pad the pager for the mini player, start the coroutine, and wire up the adapter and tabs.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentChannelBinding
import tm.jan.beletvideo.ui.adapters.ViewPagerAdapter
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel

@AndroidEntryPoint
class ChannelFragment : Hilt_ChannelFragment() {
    private var channelId: String? = null
    private var _binding: FragmentChannelBinding? = null

    /**
     * Scoped to the activity, so the fragment sees the same mini player visibility as the activity
     * and its other fragments.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channelId = it.getString("channelId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChannelBinding.bind(inflater.inflate(R.layout.fragment_channel, container, false))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any later `_binding!!` would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerViewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { isMiniPlayerVisible ->
            // Leave room for the mini player at the bottom while it is shown
            val adjustment = (if (isMiniPlayerVisible) 56f else 0f).dpToPx()

            // Visible adds 56dp converted to pixels as bottom padding; hidden resets it to 0.
            _binding!!.viewPager.updatePadding(bottom = adjustment)
        }

        val id = channelId ?: ""
        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ChannelFragmentFetchChannelClosure(this, _binding!!, id))

        _binding!!.viewPager.adapter = ViewPagerAdapter(this, channelId)

        // The adapter must be set first, because attach throws if the pager has no adapter.
        TabLayoutMediator(_binding!!.tabs, _binding!!.viewPager) { _, _ -> }.apply {
            attach()
        }
    }
}
