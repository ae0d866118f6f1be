/*
 * Reads the issue text. When it isn't blank, replaces this page with SendFeedFragment and passes
 * the text under "issueText".
 */
package tm.jan.beletvideo.ui.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentIssueBinding

/** Second page of the feedback flow: the user describes the issue, then SendFeedFragment sends it. */
class IssueFragment : Fragment() {
    private var _binding: FragmentIssueBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIssueBinding.bind(inflater.inflate(R.layout.fragment_issue, container, false))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment outlives its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.feedIssue.setOnClickListener {
            // Trimmed first, so "  app freezes  " is passed on as "app freezes".
            val issueText = binding.issueEdit.text.toString().trim()
            // Blank input leaves the user on this page and shows no message.
            if (issueText.isBlank()) return@setOnClickListener
            parentFragmentManager.commit {
                replace(R.id.feed_container, SendFeedFragment::class.java, bundleOf("issueText" to issueText))
                // On the back stack, so Back from SendFeedFragment returns to this page.
                addToBackStack(null)
            }
        }
    }
}
