/*
 * Signs in by QR code: it polls the auth service for the code's status every three seconds and,
 * once the status reads registered, exchanges the code for an access token. After the loop ends,
 * it loads the profile to save the phone number. It then sets the scan status to DONE even if that
 * load failed.
 */
package tm.jan.beletvideo.ui.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.AccessToken
import tm.jan.beletvideo.api.model.Profile
import tm.jan.beletvideo.api.model.QrCode
import tm.jan.beletvideo.api.model.QrStatus
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.PreferenceHelper

class LoginViewModelSignInViaQRCodeClosure(
    private val qrCode: String,
    private val model: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var status: QrStatus? = null
        var token: AccessToken? = null
        var profile: Profile? = null
        // Poll the QR code every 3 seconds until it is registered and signing in succeeds
        while (true) {
            // A failed status check sets ERROR but does not stop polling, so a later round may
            // still succeed.
            try {
                status = RetrofitInstance.getAuthService().checkStatus(qrCode)
            } catch (e: Exception) {
                Timber.tag(scope.TAG()).e("QR Status $e")
                model._scanStatus.value = ScanStatus.ERROR
                status = null
            }
            Timber.tag(scope.TAG()).i("QR Status: ${status?.status}")
            if (status?.status == "registered") {
                model._scanStatus.value = ScanStatus.LOADING
                try {
                    token = RetrofitInstance.getAuthService().signInViaQRCode(QrCode(qrCode))
                } catch (e: Exception) {
                    Timber.tag(scope.TAG()).e("QR Check $e")
                    model._scanStatus.value = ScanStatus.ERROR
                    token = null
                }
                Timber.tag(scope.TAG()).i("Token ${token?.accessToken?.let { "***" }}")
                token?.accessToken?.let {
                    model._signInUpdate.value = true
                    PreferenceHelper.setToken("Bearer $it")
                    PreferenceHelper.setFcmToken("")
                }
                // The loop ends on any non-null token response, even one whose access token is
                // null, and a failed exchange is retried after the delay.
                if (token != null) {
                    break
                }
            }
            // The loop has no exit other than the break, so it runs until a token arrives or the
            // scope is cancelled, and delay also responds to cancellation.
            delay(3000L)
        }
        model._scanStatus.value = ScanStatus.LOADING
        try {
            profile = RetrofitInstance.getAuthService().getProfile()
        } catch (e: Exception) {
            Timber.tag("qrCode").e("Profile $e")
            model._scanStatus.value = ScanStatus.ERROR
        }
        if (profile != null) {
            PreferenceHelper.setPhoneNumber(profile.phoneNumber.toString())
        }
        model._scanStatus.value = ScanStatus.DONE
    }
}
