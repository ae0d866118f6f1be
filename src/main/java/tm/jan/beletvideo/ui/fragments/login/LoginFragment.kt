/*
 * Runs the phone-number login screen. It trims pasted numbers to eight digits, shows the sign-in
 * button only when the number (eight characters) or code (five characters) is complete, and
 * listens for the SMS User Consent broadcast so it can open the consent prompt. It mirrors the
 * shared LoginViewModel state into the views and cancels the resend countdown once checking leaves
 * LOADING. startTimer runs a one-minute countdown, then swaps the countdown label for the retry
 * button. The binding exists only between onCreateView and onDestroyView, so callbacks that may
 * fire outside that window go through _binding with safe calls.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentLoginBinding
import tm.jan.beletvideo.ui.extensions.hideKeyboard
import tm.jan.beletvideo.ui.extensions.showKeyboard
import tm.jan.beletvideo.ui.viewModel.CheckingStatus
import tm.jan.beletvideo.ui.viewModel.LoginViewModel

@AndroidEntryPoint
class LoginFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so its state outlives this fragment's view.
     */
    internal val sharedViewModel by activityViewModels<LoginViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    internal var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read while no view exists, so only view-lifetime code may use it.
     */
    private val binding get() = _binding!!
    /**
     * Created by startTimer; cancelled in onDestroy and when checking status leaves LOADING.
     */
    private var countDown: CountDownTimer? = null
    internal var selectedOTP = "sms"


    /**
     * Registered in onViewCreated and unregistered in onDestroy; it reacts only to
     * SMS_RETRIEVED_ACTION.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                // IntentCompat picks the right getParcelableExtra overload for the running API
                // level.
                val smsRetrieverStatus = IntentCompat.getParcelableExtra(
                    intent,
                    SmsRetriever.EXTRA_STATUS,
                    Status::class.java
                )
                // Only SUCCESS is handled; a missing status or any other code, such as a timeout,
                // is ignored.
                when (smsRetrieverStatus?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // On success this extra holds the system prompt asking the user to share
                        // the single received message.
                        val consentIntent = IntentCompat.getParcelableExtra(
                            intent,
                            SmsRetriever.EXTRA_CONSENT_INTENT,
                            Intent::class.java
                        )
                        try {
                            smsConsent.launch(consentIntent!!)
                        } catch (e: ActivityNotFoundException) {
                            // No activity can show the consent prompt; ignore it
                        }
                    }
                }
            }

        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; LoginFragmentLambda8 receives the result.
     */
    private val smsConsent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginFragmentLambda8(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_login, container, false)
        _binding = FragmentLoginBinding.bind(rootView)
        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onViewCreated did not run, so the failure is swallowed.
        runCatching {
            context?.unregisterReceiver(smsVerificationReceiver)
        }
        countDown?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        _binding?.entryNumber?.apply {
            // Restores the sign-in button when a full eight-character number is already present on
            // return.
            _binding?.signIn?.isVisible = text?.length == 8
            requestFocus()
            this@LoginFragment.context?.showKeyboard(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null sender means messages from any number can trigger the consent broadcast handled
        // by smsVerificationReceiver.
        SmsRetriever.getClient(this.requireActivity()).startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Exported because the broadcast comes from Play services, another process;
        // SEND_PERMISSION restricts which senders can deliver it.
        ContextCompat.registerReceiver(
            requireContext(),
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        // Makes links inside checkText clickable.
        binding.checkText.movementMethod = LinkMovementMethod.getInstance()
        binding.entryNumber.apply {
            // source is only the inserted text, not the whole field, so each typed or pasted chunk
            // is checked on its own.
            filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                // Strip the country code and whitespace from entered numbers
                if (source.contains(getString(R.string.tm_code_plus))) {
                    return@InputFilter source.toString().filterIndexed { _, char -> !char.isWhitespace() }
                        .substringAfter(getString(R.string.tm_code_plus))
                } else if (source.toString().startsWith(getString(R.string.tm_code))) {
                    return@InputFilter source.toString().filterIndexed { _, char -> !char.isWhitespace() }
                        .substringAfter(getString(R.string.tm_code))
                } else {
                    // Returning null accepts the insertion unchanged.
                    return@InputFilter null
                }
            }, InputFilter.LengthFilter(8)

            )
        }

        val entryNumberWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears a stale phone error as soon as the user edits.
                _binding?.numberLayout?.error = null
            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 8) {
                    binding.signIn.isVisible = true
                    context?.hideKeyboard(binding.rootView)
                } else {
                    binding.signIn.isVisible = false
                }
            }
        }
        binding.entryNumber.addTextChangedListener(entryNumberWatcher)
        val entryCodeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A five-character code counts as complete.
                if (s?.length == 5) {
                    binding.signIn.isVisible = true
                    context?.hideKeyboard(binding.rootView)
                } else {
                    binding.signIn.isVisible = false
                }
            }
        }
        binding.entryCode.addTextChangedListener(entryCodeWatcher)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed.
        sharedViewModel.errorPhone.observe(viewLifecycleOwner) { error ->
            _binding?.numberLayout?.error = error
        }
        sharedViewModel.errorCode.observe(viewLifecycleOwner, LoginFragmentSamAndroidxLifecycleObserverClosure0(LoginFragmentLambda2(this)))
        sharedViewModel.signingStatus.observe(viewLifecycleOwner, LoginFragmentSamAndroidxLifecycleObserverClosure0(LoginFragmentLambda3(this)))
        // Any status other than LOADING ends the wait, so the countdown stops.
        sharedViewModel.checkingStatus.observe(viewLifecycleOwner, LoginFragmentSamAndroidxLifecycleObserverClosure0 { status: CheckingStatus ->
            if (status != CheckingStatus.LOADING) countDown?.cancel()
        })
        binding.signIn.setOnClickListener(LoginFragmentLambda5(this))
        binding.retryButton.setOnClickListener(LoginFragmentLambda6(this))
        binding.qrLoginButton.setOnClickListener(LoginFragmentLambda7(this))
    }

    fun startTimer() {
        // 60000 ms total with a tick every 1000 ms.
        countDown = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 59000 ms gives 59 s, so min 0 and sec 59, shown as "00:59".
                val min = (millisUntilFinished / 1000) / 60
                val sec = (millisUntilFinished / 1000) % 60
                _binding?.resendSmsAfter?.text = getString(
                    R.string.resend_sms_after_x,
                    String.format(Locale.US, "%02d:%02d", min, sec)
                )
            }

            // When time runs out, the countdown label gives way to the retry button.
            override fun onFinish() {
                _binding?.resendSmsAfter?.isGone = true
                _binding?.retryButton?.isGone = false
            }
        }
        countDown!!.start()
        // Uses the non-null binding, so startTimer must be called while the view exists.
        binding.resendSmsAfter.isVisible = true
        binding.retryButton.isVisible = false
    }
}
