/*
 * Deletes the claim's saved attachment files named in its arguments when the fragment is created.
 * It then shows the result text passed in, and the close control clears the shared sheet state.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentEndClaimBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.viewModel.AppealViewModel
import java.io.File

/** Closing page of the claim: shows the server's answer and removes the attachment saved for the upload. */
class EndClaimFragment : Fragment() {
    private var _binding: FragmentEndClaimBinding? = null
    /**
     * Scoped to the activity, so the hosting sheet observes the same claimSheetExpand.
     */
    val viewModel: AppealViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // docImage names a file under filesDir and docFile one under cacheDir. Each is deleted
        // only when its argument is present.
        arguments?.getString("docImage")?.let {
            // delete() returns false when the file is already gone, for example when the fragment
            // is created again after a restore. That result is only logged.
            val deleted = File(requireContext().filesDir, it).delete()
            Timber.tag(TAG()).i("Claim image $it deleted: $deleted")
        }
        arguments?.getString("docFile")?.let {
            val deleted = File(requireContext().cacheDir, it).delete()
            Timber.tag(TAG()).i("Claim file $it deleted: $deleted")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEndClaimBinding.bind(inflater.inflate(R.layout.fragment_end_claim, container, false))
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // Without networkResult, the layout's own text stays.
        arguments?.getString("networkResult")?.let { binding.appealResult.text = it }
        // null closes the sheet
        binding.clEndClose.setOnClickListener { viewModel.claimSheetExpand.value = null }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here.
        _binding = null
    }
}
