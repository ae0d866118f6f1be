/*
 * Shows the feedback start page. Its start button replaces this page with IssueFragment in the
 * shared feed_container.
 */
package tm.jan.beletvideo.ui.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentFeedbackBinding

/** Welcome page of the feedback flow; its button leads to IssueFragment. */
class FeedbackFragment : Fragment() {
    private var _binding: FragmentFeedbackBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackBinding.bind(inflater.inflate(R.layout.fragment_feedback, container, false))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after the view is destroyed, so the fragment holds no stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.feedStart?.setOnClickListener {
            // Replaces the page within the parent's container and adds the change to the back
            // stack, so Back returns to this page.
            parentFragmentManager.commit {
                replace(R.id.feed_container, IssueFragment::class.java, null)
                addToBackStack(null)
            }
        }
    }
}
