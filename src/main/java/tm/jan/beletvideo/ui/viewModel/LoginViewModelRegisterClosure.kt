/*
 * Runs the phone sign-in request as a suspend function that takes a coroutine scope, and reports
 * progress through the model's signing status. A non-blank returned token is posted to the model's
 * register field and the phone number is saved. Anything else ends in ERROR with an error text.
 */
package tm.jan.beletvideo.ui.viewModel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Phone
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper

class LoginViewModelRegisterClosure(
    private val model: LoginViewModel,
    private val signIn: Phone,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model._signingStatus.value = SigningStatus.LOADING
        val token = try {
            RetrofitInstance.getAuthService().signIn(signIn)
        } catch (e: Exception) {
            Timber.tag(scope.TAG()).e("Exception, $e")
            // HTTP 429 maps to TOO_MANY without an error text, while every other failure posts a
            // message built from the exception.
            if (e is HttpException && e.code() == 429) {
                model._signingStatus.value = SigningStatus.TOO_MANY
            } else {
                model._errorPhone.postValue(NavigationHelper.errorResponse(e, context))
                model._signingStatus.value = SigningStatus.ERROR
            }
            return
        }
        token.token?.let { value ->
            if (value.isNotBlank()) {
                // The register field uses postValue while the status is set directly, so observers
                // may see DONE before the token value is dispatched.
                model.register.postValue(token)
                PreferenceHelper.setPhoneNumber(signIn.phone.toString())
                model._signingStatus.value = SigningStatus.DONE
            } else {
                model._errorPhone.postValue(context.getString(R.string.error))
                model._signingStatus.value = SigningStatus.ERROR
            }
        } ?: run {
            model._errorPhone.postValue(context.getString(R.string.error))
            model._signingStatus.value = SigningStatus.ERROR
        }
    }
}
