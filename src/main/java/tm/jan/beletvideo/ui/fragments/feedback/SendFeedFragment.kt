/*
 * Collects one feedback report: it fills the issue field from the "issueText" argument and lets
 * the user attach, preview and remove one image from the photo picker. A picked image is decoded
 * to a bitmap, shown in the screenshot layout and saved under a timestamped PNG name. issueImage
 * and imageName are the state that SendFeedFragmentSendFeedbackClosure later reads to build the
 * upload and the next screen. The binding exists only between onCreateView and onDestroyView, so
 * callbacks that may run later reach it through _binding with safe calls.
 */
package tm.jan.beletvideo.ui.fragments.feedback

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentSendFeedBinding
import tm.jan.beletvideo.ui.activities.AboutActivityLambda6
import tm.jan.beletvideo.ui.activities.AboutActivityLambda7
import tm.jan.beletvideo.ui.util.ImageHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SendFeedFragment : Fragment() {
    var _binding: FragmentSendFeedBinding? = null
    /**
     * Starts empty and is replaced by the "issueText" argument in onCreate, which can be null if
     * the key is absent.
     */
    var issueText: String? = ""
    var issueImage: Bitmap? = null
    var imageName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            issueText = it.getString("issueText")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSendFeedBinding.bind(inflater.inflate(R.layout.fragment_send_feed, container, false))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held, which is why later
        // callbacks use _binding?.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding ?: return

        binding.feedIssue.setText(issueText)
        val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                // Locale.US keeps the digits ASCII on any device locale, so the name has the form
                // yyyyMMdd_HHmmss.png.
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                imageName = "${timeStamp}.png"
                issueImage = ImageHelper.getImageFromGallery(uri, requireContext())
                // If decoding returned null, the attach button stays visible and the empty preview
                // stays hidden.
                _binding?.feedAttach?.isVisible = issueImage == null
                _binding?.screenshotLayout?.isVisible = issueImage != null
                // The bitmap is written only when decoding succeeded, under the same imageName the
                // delete handler uses.
                issueImage?.let { ImageHelper.saveBitmap(requireContext(), it, imageName!!) }
                _binding?.screenshot?.setImageBitmap(issueImage)
            }
        }

        binding.feedAttach.setOnClickListener(AboutActivityLambda6(pickMedia, 2))

        binding.feedSend.setOnClickListener(AboutActivityLambda7(this, 2))

        binding.screenshotDel.setOnClickListener {
            binding.screenshotLayout.isVisible = false
            binding.feedAttach.isVisible = true
            // Removes the saved copy from filesDir; imageName itself keeps its old value.
            if (imageName != null) File(requireContext().filesDir.toString() + "/" + imageName).delete()
            issueImage = null
        }
    }
}
