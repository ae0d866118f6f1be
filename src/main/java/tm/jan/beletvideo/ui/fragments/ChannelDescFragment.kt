/*
 * Shows a channel's about panel. It reads a channel id from the fragment arguments, fetches the
 * channel info on the IO dispatcher once the view exists, and fills in the subscriber count, share
 * link, report and claim actions, join date and description. The binding lives only between
 * onCreateView and onDestroyView, so the coroutine re-reads it after the network call and stops if
 * the view is gone. When the stored token is empty, the report and claim actions open a
 * RegisterDialog instead. Without a channelId nothing is loaded.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.NumberFormat

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.databinding.FragmentChannelDescBinding
import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.dialogs.ReportDialog
import tm.jan.beletvideo.ui.sheets.AppealSheet
import tm.jan.beletvideo.ui.stateModel.ShareData
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils

@AndroidEntryPoint
class ChannelDescFragment : Hilt_ChannelDescFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that can run after the view is
     * destroyed must null-check it instead of using !!.
     */
    private var _binding: FragmentChannelDescBinding? = null

    /**
     * Taken from the "channelId" argument in onCreate; if it is absent, onViewCreated returns
     * before any request is made.
     */
    private var channelId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channelId = it.getString("channelId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentChannelDescBinding.bind(
            inflater.inflate(
                R.layout.fragment_channel_desc,
                container,
                false
            )
        )
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected, and tells the pending coroutine
        // that there is no view left to fill.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shadows the property with a non-null local, so the listeners below capture a stable
        // value.
        val channelId = channelId ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs once the view lifecycle reaches CREATED and is cancelled when it
            // drops below that, which ties the request to the view's lifetime.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val info = try {
                    withContext(Dispatchers.IO) {
                        RetrofitInstance.beletService.getChannelInfo(channelId)
                    }
                } catch (e: Exception) {
                    // On failure only the progress indicator is hidden; descNested is left
                    // untouched.
                    Timber.e("Exception, $e")
                    _binding?.infoProgress?.visibility = View.GONE
                    return@repeatOnLifecycle
                }
                // The view may have been destroyed while the request was in flight.
                val binding = _binding ?: return@repeatOnLifecycle
                // authed is true only for a non-empty token, and the same value decides both the
                // report and the claim paths below.
                val authed = PreferenceHelper.getToken()!!.isNotEmpty()
                binding.apply {
                    descNested.visibility = View.VISIBLE
                    infoProgress.visibility = View.GONE

                    //subscriber count
                    val subsCount = info.subscribersCount
                    // A null count is shown as 0. The plural form is picked from the raw number,
                    // while the displayed figure uses app-locale grouping, so 12345 reads as
                    // "12,345" under an English locale.
                    subsDesc.text = Localization.getQuantity(
                        requireContext(),
                        R.plurals.subscriber_count,
                        subsCount?.toLong() ?: 0,
                        NumberFormat.getInstance(Localization.appLocale).format(subsCount ?: 0L)
                    )

                    // linkDesc
                    val channelName = info.title
                    linkDesc.text = channelName
                    linkDesc.setOnClickListener {
                        Utils.shareBelet(
                            requireContext(),
                            channelId,
                            ShareObjectType.CHANNEL,
                            data = ShareData(
                                currentChannel = info.title
                            )
                        )
                    }

                    //report channel

                    reportChannel.setOnClickListener {

                        if (authed)
                            ReportDialog(channelId, "channel").show(
                                parentFragmentManager,
                                ReportDialog::class.java.name
                            )
                        else
                            RegisterDialog(
                                R.string.reg_report_channel_title,
                                R.string.reg_report_desc,
                                5,
                                null,
                                channelId
                            ).show(
                                parentFragmentManager,
                                RegisterDialog::class.java.name
                            )

                    }

                    // The claim button is visible only when isVerified and channelIsForeign are
                    // both exactly false; a null in either one hides it.
                    val verified = info.isVerified
                    val isForeign = info.channelIsForeign

                    //claim channel
                    claimChannel.isVisible =
                        isForeign == false && verified == false

                    claimChannel.setOnClickListener {

                        if (authed) {
                            // The tag lookup stops repeated taps from stacking a second
                            // AppealSheet over one that is already showing.
                            if (childFragmentManager.findFragmentByTag(
                                    AppealSheet::class.java.name
                                ) == null
                            ) {
                                val appealSheet = AppealSheet().apply {
                                    arguments = bundleOf("channelId" to channelId)
                                }
                                appealSheet.show(
                                    childFragmentManager,
                                    AppealSheet::class.java.name
                                )
                            }

                        } else {
                            RegisterDialog(
                                R.string.reg_claim_title, R.string.reg_claim_desc,
                                5, null, channelId
                            ).show(parentFragmentManager, RegisterDialog::class.java.name)
                        }
                    }

                    //channel uploaded
                    val parser = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z 'UTC'")
                    // uploadedDate must match the parser pattern, including the literal "UTC"
                    // suffix. It is reduced to a LocalDate, dropping the time, and printed as
                    // abbreviated month, day and year in the app locale. A mismatch throws from
                    // parse, and that exception is not caught here.
                    val formattedDate = getString(
                        R.string.channel_uploaded,
                        DateTimeFormat.forPattern("MMM d, yyyy")
                            .withLocale(Localization.appLocale)
                            .print(LocalDate.parse(info.uploadedDate, parser))
                    )
                    joinDesc.text = formattedDate

                    // channel description
                    val trimmedDesc = info.description?.trim()
                    // A description that is blank after trimming hides the view; otherwise the
                    // untrimmed text is shown.
                    if (trimmedDesc.isNullOrBlank())
                        channelDesc.visibility = View.GONE
                    else {
                        channelDesc.text = info.description
                        // Links found by setupDescription are handed to this callback, which opens
                        // them with an ACTION_VIEW intent.
                        Utils.setupDescription(channelDesc, info.description ?: "") { link ->
                            val uri = Uri.parse(link)
                            val intent =
                                Intent(Intent.ACTION_VIEW, uri)
                            // startActivity throws, for example ActivityNotFoundException, when no
                            // installed app can handle the uri; the exception is only printed.
                            try {
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            }
        }
    }
}
