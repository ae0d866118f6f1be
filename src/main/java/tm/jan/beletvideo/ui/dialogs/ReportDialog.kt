/*
 * Shows a dialog that loads report categories from the server, lists them, and sends a report on
 * the chosen one for the given video. onCreateDialog starts the category fetch in a coroutine and
 * wires the listeners. A row click stores the chosen id and enables the report button. The report
 * button posts the id with the video and content type, shows the server's reply, and closes the
 * dialog.
 */
package tm.jan.beletvideo.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.ReportType
import tm.jan.beletvideo.databinding.DialogReportBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import tm.jan.beletvideo.ui.util.NavigationHelper

class ReportDialog() : DialogFragment() {
    /**
     * Stores the values in the arguments bundle so the framework can rebuild the fragment through
     * the no-argument constructor and still read them.
     */
    constructor(youtubeId: String, contentType: String?) : this() {
        arguments = bundleOf("youtubeId" to youtubeId, "contentType" to contentType)
    }

    /**
     * Throws if the arguments lack a youtubeId.
     */
    private val youtubeId get() = requireArguments().getString("youtubeId")!!
    private val contentType get() = requireArguments().getString("contentType")

    private lateinit var binding: DialogReportBinding
    private lateinit var reportTypes: List<String>
    /**
     * Matches reportTypes index for index, so an adapter position maps straight to its server id.
     */
    private lateinit var reportIds: List<Int>
    /**
     * Stays null until a row is picked, which keeps the report button from sending anything.
     */
    private var reportId: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogReportBinding.bind(layoutInflater.inflate(R.layout.dialog_report, null, false))
        binding.reportProgress.visibility = View.VISIBLE

        lifecycleScope.launch {
            val reports = try {
                RetrofitInstance.beletService.getReportTypes()
            } catch (e: Exception) {
                binding.reportProgress.visibility = View.GONE
                getContext()?.toastFromMainDispatcher(R.string.unknown_error)
                Timber.tag(TAG()).e("Exception, $e")
                return@launch
            }
            binding.reportProgress.visibility = View.GONE
            // A null content list becomes an empty one, which leaves the list with no rows.
            reports.content.orEmpty().apply {
                reportTypes = map { it.title }
                reportIds = map { it.id }
            }
            binding.reportOptions.setAdapter(
                ArrayAdapter(requireContext(), R.layout.dialog_row, reportTypes)
            )
        }


        // Enabled again only by a row click, once reportId is set.
        binding.report.isEnabled = false

        binding.reportOptions.setOnItemClickListener { _, _, position, _ ->
            binding.reportOptions.setItemChecked(position, true)
            // The adapter is built from reportTypes in the same order, so position 2 picks the
            // third id.
            reportId = reportIds[position]
            binding.report.isEnabled = true
        }


        binding.apply {
            report.setOnClickListener {
                Timber.Forest.tag("Report").i("Selected: $reportId")
                // With no selection, a click only logs.
                reportId?.let { id ->
                    lifecycleScope.launch {
                        val message = try {
                            RetrofitInstance.beletService.sendReport(ReportType(contentType, id, youtubeId))
                        } catch (e: Exception) {
                            Timber.tag(TAG()).e("Exception, $e")
                            getContext()?.let { NavigationHelper.handleServerError(e, it) }
                            // The dialog closes on failure too, after the error is reported.
                            dialog?.dismiss()
                            return@launch
                        }
                        Timber.tag(TAG()).i("Report ${message.message}")
                        // Uses the video_flagged string when the server returns no message,
                        // anchored above the bottom navigation when it is present.
                        Snackbar.make(
                            requireActivity().findViewById(android.R.id.content),
                            message.message ?: getString(R.string.video_flagged),
                            Snackbar.LENGTH_LONG
                        ).setAnchorView(getActivity()?.findViewById(R.id.bottomNav)).show()
                        dialog?.dismiss()
                    }
                }
            }

            cancel.setOnClickListener {
                dialog?.dismiss()
            }

        }


        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.rootView)
            .show()

    }


}
