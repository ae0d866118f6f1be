/*
 * Shows an appeal form for a channel with phone, name, email and description fields, plus one
 * optional attachment that is either a gallery image or an office/text document. The channel id
 * arrives in the fragment arguments and is handed back when navigating to the channel profile.
 * Picking an image first discards any document, and picking a document first discards any image,
 * so at most one attachment is kept. The attachment state lives in the internal fields, and the
 * send button's listener receives this fragment together with the view and a loading spinner.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import android.graphics.Bitmap
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentAppealBinding
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.viewModel.AppealViewModel

class AppealFragment : Fragment() {
    /**
     * Nulled in onDestroyView; the nullable getter lets picker and watcher callbacks that run
     * after the view is gone fall through via ?. instead of crashing, while binding!! is used only
     * inside onViewCreated.
     */
    internal var _binding: FragmentAppealBinding? = null
    private val binding get() = _binding

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives this fragment's view.
     */
    internal val viewModel: AppealViewModel by activityViewModels()
    internal var channelId: String? = null
    /**
     * Timestamped ".png" name under filesDir where the picked image is saved; delDocImage uses it
     * to find the file to delete.
     */
    internal var docName: String? = null
    internal var docBitmap: Bitmap? = null
    internal var docFile: File? = null
    /**
     * Timestamped name with extension of the copied document; blank means no document was chosen,
     * and delDocFile then skips deletion.
     */
    internal var fileName: String = ""

    /**
     * Hides the document row, deletes the file named by fileName from cacheDir and drops docFile;
     * called before picking an image so only one attachment remains.
     */
    fun delDocFile() {
        binding?.fileLayout?.visibility = View.GONE
        if (fileName.isNotBlank()) {
            context?.let { ctx ->
                try {
                    val file = File("${ctx.cacheDir}/${fileName}")
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        docFile = null
    }

    fun delDocImage() {
        // Hides the image row, deletes the saved PNG from filesDir, then recycles the bitmap so
        // its pixel memory is freed before the reference is dropped.
        binding?.docLayout?.visibility = View.GONE
        docName?.let {
            context?.let { ctx ->
                try {
                    val file = File("${ctx.filesDir}/${it}")
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        docBitmap?.recycle()
        docBitmap = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Kept so the back button can return to the same channel profile.
            channelId = it.getString("channelId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentAppealBinding.bind(inflater.inflate(R.layout.fragment_appeal, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the decoded image's pixel memory together with the view that displayed it.
        docBitmap?.recycle()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built once here and handed to the send listener at the end of this method.
        val loadingDrawable = IndeterminateDrawable.createCircularDrawable(requireContext(),
            CircularProgressIndicatorSpec(requireContext(), null, 0, R.style.CustomCircularIndicator))

        // Strips the country code (and whitespace) from entered or pasted numbers
        val digitsFilter = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                when {
                    // An InputFilter sees only the inserted text (typed or pasted), not the
                    // field's current content; returning a string replaces the insertion, null
                    // keeps it. The plus form may appear anywhere in the insertion, while the
                    // plain code form must lead it. Example: pasting the plus code followed by "61
                    // 23 45 67" yields "61234567".
                    source.toString().contains(getString(R.string.tm_code_plus)) -> {
                        val finSource = source.toString().filter { !it.isWhitespace() }
                        finSource.substringAfter(getString(R.string.tm_code_plus))
                    }

                    source.toString().startsWith(getString(R.string.tm_code)) -> {
                        val finSource = source.toString().filter { !it.isWhitespace() }
                        finSource.substringAfter(getString(R.string.tm_code))
                    }

                    else -> null
                }
            },
            InputFilter.LengthFilter(8)
        )
        binding!!.entryPhone.apply {
            this.filters = digitsFilter
            // Set after the filters are installed, so the stored number is also stripped and
            // capped.
            setText(PreferenceHelper.getPhoneNumber())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?){
                    // Each watcher clears its layout's error as soon as the user edits, so a
                    // validation message vanishes once the field is touched.
                    binding?.clPhone?.error = null
                }
            })
        }
        binding!!.entryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?){
                binding?.clFullName?.error = null
            }
        })
        binding!!.entryEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?){
                binding?.clEmail?.error = null
            }
        })
        binding!!.entryDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?){
                binding?.clDesc?.error = null
            }
        })

        binding!!.clBack.setOnClickListener {
            // Navigates forward to the profile with the id rather than popping the back stack.
            findNavController().navigate(
                R.id.action_appealFragment_to_channelProfileFragment,
                bundleOf("channelId" to channelId)
            )
        }

        // Registered during onViewCreated, before the fragment reaches STARTED, as the activity
        // result API requires; the result is a null Uri when the user cancels.
        val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            if (it != null) {
                delDocFile()
                // Locale.US keeps the timestamp in ASCII digits; two picks within the same second
                // produce the same name.
                docName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".png"
                docBitmap = ImageHelper.getImageFromGallery(it, requireContext())
                // The image row appears only if decoding succeeded, and only then is the bitmap
                // saved.
                binding?.docLayout?.visibility = if (docBitmap != null) View.VISIBLE else View.GONE
                docBitmap?.let { bitmap ->
                    ImageHelper.saveBitmap(requireContext(), bitmap, docName!!)
                }
                binding?.docImage?.setImageBitmap(docBitmap)
            }
        }

        val pickFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            if (it != null) {
                // Drops any previous image so the document becomes the sole attachment.
                delDocImage()
                val mimeType = requireContext().contentResolver.getType(it)
                val cursor = requireContext().contentResolver.query(it, null, null, null, null)

                // This local shadows the property; the branches below write the property through
                // this.fileName, adding the extension that matches the MIME type.
                val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                // The branches mirror the MIME list passed to pickFile.launch; a type outside them
                // assigns neither fileName nor docFile.
                when (mimeType) {
                    "application/pdf" -> {
                        this.fileName = "${fileName}.pdf"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }

                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                        this.fileName = "${fileName}.docx"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }

                    "application/msword" -> {
                        this.fileName = "${fileName}.doc"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }

                    "application/vnd.ms-excel" -> {
                        this.fileName = "${fileName}.xls"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }

                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                        this.fileName = "${fileName}.xlsx"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }

                    "application/vnd.ms-powerpoint" -> {
                        this.fileName = "${fileName}.ppt"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }

                    "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                        this.fileName = "${fileName}.pptx"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }

                    "text/plain" -> {
                        this.fileName = "${fileName}.txt"
                        docFile = ImageHelper.getFile(requireContext(), it, this.fileName)
                    }
                }

                // The stored copy has a timestamped name, so the provider's display name is
                // queried to show the user the original name; use closes the cursor.
                cursor?.use { c ->
                    if (c.moveToFirst()) {
                        val displayName = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        binding?.fileName?.text = displayName
                    }
                }

                // The document row is shown only when a copy exists.
                binding?.fileLayout?.visibility = if (docFile != null) View.VISIBLE else View.GONE
            }
        }

        binding!!.clAttach.setOnClickListener {
            // Both pickers live behind one popup so the attachment kind is chosen first.
            PopupMenu(context, binding!!.clAttach).apply {
                inflate(R.menu.popup_attach)
                setOnMenuItemClickListener { menuItem ->
                    when(menuItem.itemId) {
                        R.id.menu_item_image -> {
                            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                            true
                        }

                        R.id.menu_item_file -> {
                            pickFile.launch(arrayOf("application/msword",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "application/vnd.ms-excel",
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                "application/vnd.ms-powerpoint",
                                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                "application/pdf",
                                "text/plain"))
                            true
                        }

                        else -> false
                    }
                }
                show()
            }
        }

        binding!!.docDel.setOnClickListener {
            delDocImage()
        }

        binding!!.fileDel.setOnClickListener {
            delDocFile()
        }

        // The listener is given this fragment, whose internal fields carry the channel id and
        // current attachment, and the spinner for the send button.
        binding!!.clSend.setOnClickListener(SendAppealClickListener(this, view, loadingDrawable))
    }
}
