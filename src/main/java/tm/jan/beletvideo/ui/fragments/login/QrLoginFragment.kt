/*
 * Shows a sign-in QR code and reacts to the scan result held in an activity-scoped LoginViewModel.
 * When the view is created, a Timer fires at once and then every 120000 ms. Each run fetches a new
 * code from the auth service, starts a view-model job that checks that code, and loads the base64
 * PNG into the image view. The scanStatus observer toggles the loading indicator and the title,
 * and on DONE it stops the timer and navigates back. The binding is cleared in onDestroyView, but
 * the timer is only cancelled in onDestroy, so timer callbacks must null-check the binding.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeBase64
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.databinding.FragmentQrLoginBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.viewModel.LoginViewModel
import tm.jan.beletvideo.ui.viewModel.LoginViewModelSignInViaQRCodeClosure
import tm.jan.beletvideo.ui.viewModel.ScanStatus

@AndroidEntryPoint
class QrLoginFragment : Fragment() {

    private var _binding: FragmentQrLoginBinding? = null
    /**
     * Nullable getter, so timer callbacks that run after onDestroyView get null instead of a dead
     * view.
     */
    private val binding get() = _binding
    private var timer: Timer? = null
    /**
     * Scoped to the activity, so registerJob and scanStatus outlive this fragment's view.
     */
    private val sharedViewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // The checking job runs in the view model's scope, which this fragment's lifecycle does
        // not end, so it is cancelled here.
        sharedViewModel.registerJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Period 0L then 120000L: the first code is requested immediately and is replaced every
        // two minutes.
        timer = Timer()
        //Update QR code
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the timer's background thread; lifecycleScope
                // dispatches the view work onto the main thread.
                lifecycleScope.launch {
                    binding?.qrProgress?.isVisible = true
                    val qr = try {
                        RetrofitInstance.authService.getQRCode()
                    } catch (e: Exception) {
                        Timber.tag(TAG()).e("Req error $e")
                        binding?.qrProgress?.isVisible = false
                        binding?.qrImage?.setImageResource(R.drawable.ic_error_cloud)
                        // On a failed request the error icon stays until the next timer run.
                        return@launch
                    }
                    // The view may have been destroyed while the request was in flight.
                    val qrBinding = binding ?: return@launch
                    qrBinding.qrProgress.isVisible = false
                    //Start scan code checker
                    qr.code?.let {
                        // Started only when the response carries a code; it runs in the view
                        // model's scope, not the view's.
                        sharedViewModel.registerJob = sharedViewModel.viewModelScope.launch(
                            block = LoginViewModelSignInViaQRCodeClosure(it, sharedViewModel)
                        )
                    }
                    //Update Qr codes
                    val qrImage = qrBinding.qrImage
                    // Drops everything up to the first comma, e.g. "data:image/png;base64,AAAA"
                    // keeps "AAAA"; with no comma the whole string is kept, and invalid base64
                    // yields null bytes, which shows the fallback icon.
                    val bytes = qr.pngBase64?.substringAfter(",")?.decodeBase64()?.toByteArray()
                    ImageHelper.imageLoader.enqueue(
                        ImageRequest.Builder(qrImage.context)
                            .data(bytes)
                            .target(qrImage)
                            .allowHardware(qrImage.isHardwareAccelerated)
                            .crossfade(true)
                            .fallback(R.drawable.ic_error_cloud)
                            .error(R.drawable.ic_error_cloud)
                            .placeholder(null as Drawable?)
                            .build()
                    )
                }
            }
        }, 0L, 120000L)

        // Observed with viewLifecycleOwner, so updates arrive only while the view exists and
        // binding!! holds.
        sharedViewModel.scanStatus.observe(viewLifecycleOwner) {
            when (it) {
                ScanStatus.LOADING -> {
                    binding!!.qrLoading.isVisible = true
                    binding!!.qrTitle.isVisible = false
                }

                ScanStatus.ERROR -> {
                    binding!!.qrLoading.isVisible = false
                    binding!!.qrTitle.isVisible = true
                    Snackbar.make(binding!!.root, R.string.error, Snackbar.LENGTH_SHORT).show()
                }

                ScanStatus.DONE -> {
                    Timber.tag(TAG()).i("Token received")
                    binding!!.qrLoading.isVisible = false
                    binding!!.qrTitle.isVisible = true
                    timer?.cancel()
                    // The timer is cancelled first so no further codes are fetched after sign-in.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                else -> {}
            }
        }
    }
}
