/*
 * Runs the code-check step of phone login as a suspend function that takes a coroutine scope. It
 * sends the entered code with the session to the auth service and stores a bearer token on
 * success. When the view model holds a saved QR code, it then registers that code too. Progress
 * goes to the model's checking status and errors to its error-code text.
 */
package tm.jan.beletvideo.ui.viewModel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.CheckBody
import tm.jan.beletvideo.api.model.QrCode
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper

class LoginViewModelCheckCodeClosure(
    private val model: LoginViewModel,
    private val code: String,
    private val session: String,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Status writes use value, which LiveData allows only on the main thread, while error
        // texts go through postValue.
        model._checkingStatus.value = CheckingStatus.LOADING
        val token = try {
            RetrofitInstance.getAuthService().checkCode(CheckBody(code, session))
        } catch (e: Exception) {
            Timber.tag(scope.TAG()).e("Exception, $e")
            model._errorCode.postValue(NavigationHelper.errorResponse(e, context))
            model._checkingStatus.value = CheckingStatus.ERROR
            return
        }
        // The token itself is never logged; the log shows only a mask or null to tell whether one
        // arrived.
        Timber.tag(scope.TAG()).i("Token: ${token.accessToken?.let { "***" }}")
        token.accessToken?.let { accessToken ->
            if (accessToken.isNotBlank()) {
                PreferenceHelper.setToken("Bearer $accessToken")
                PreferenceHelper.setFcmToken("")
                model._signInUpdate.value = true
                val qrCodeAdd = model.qrCodeAdd
                // With a pending QR code, the registration result only picks which toast is shown,
                // and the status is DONE either way because sign-in already succeeded.
                if (qrCodeAdd != null) {
                    try {
                        RetrofitInstance.getAuthService().registerViaQRCode(QrCode(qrCodeAdd))
                    } catch (e: Exception) {
                        context.toastFromMainDispatcher(R.string.error_qr_reg)
                        model._checkingStatus.value = CheckingStatus.DONE
                        return
                    }
                    model._checkingStatus.value = CheckingStatus.DONE
                    context.toastFromMainDispatcher(R.string.qr_register)
                    return
                }
                model._checkingStatus.value = CheckingStatus.DONE
            } else {
                // A blank or missing access token counts as a failed check and gets a generic
                // error text.
                model._errorCode.postValue(context.getString(R.string.error))
                model._checkingStatus.value = CheckingStatus.ERROR
            }
        } ?: run {
            model._errorCode.postValue(context.getString(R.string.error))
            model._checkingStatus.value = CheckingStatus.ERROR
        }
    }
}
