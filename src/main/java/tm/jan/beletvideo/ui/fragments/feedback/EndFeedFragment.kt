/*
 * Deletes the screenshot file named by issueScreenshot from filesDir when created, and shows a
 * static closing layout.
 */
package tm.jan.beletvideo.ui.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentEndFeedBinding
import tm.jan.beletvideo.ui.extensions.TAG
import java.io.File

/** Closing page shown once the feedback is sent; removes the screenshot saved for the upload. */
class EndFeedFragment : Fragment() {
    private var _binding: FragmentEndFeedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("issueScreenshot")?.let {
            // A missing file makes delete() return false, as happens on recreation after a
            // restore. The result is only logged.
            val deleted = File(requireContext().filesDir, it).delete()
            Timber.tag(TAG()).i("Screenshot $it deleted: $deleted")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the root to the container.
        _binding = FragmentEndFeedBinding.bind(inflater.inflate(R.layout.fragment_end_feed, container, false))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment instance outlives its view.
        _binding = null
    }
}
