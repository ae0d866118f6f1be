/*
 * Loads the available one-time-password delivery types from the auth service, shows them in a
 * bottom sheet, and starts registration with the chosen type. The closure runs as a coroutine
 * block. It first shows a spinner icon on the sign-in button and then fetches inside
 * repeatOnLifecycle. On failure it clears the icon and shows an error snackbar. Picking a row
 * stores the type on the fragment, builds the phone number from the entry field, and launches the
 * shared view model's register closure.
 */
package tm.jan.beletvideo.ui.fragments.login

import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Phone
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.sheets.BaseBottomSheetLambda1
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.viewModel.LoginViewModelRegisterClosure

class LoginFragmentFetchOTPTypesClosure(
    private val fragment: LoginFragment,
    private val progressIndicatorDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Show a progress spinner on the sign-in button while the OTP types load
        fragment._binding?.signIn?.icon = progressIndicatorDrawable
        // The block runs only while the fragment's lifecycle is at least CREATED, and it is
        // cancelled below that state.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val otpTypes = try {
                RetrofitInstance.authService.getOTPTypes()
            } catch (ex: Exception) {
                Timber.tag(this.javaClass.simpleName).e("Exception, $ex")
                fragment._binding?.signIn?.icon = null
                NavigationHelper.errorResponse(ex, fragment.requireContext())
                    .also { message ->
                        fragment._binding?.rootView?.let { view ->
                            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                // This leaves only the current run of the block, so no sheet is shown after an
                // error.
                return@repeatOnLifecycle
            }
            fragment._binding?.signIn?.icon = null
            // If the view binding is gone, the block stops without showing the sheet; the spinner
            // was already cleared on the line above.
            val binding = fragment._binding ?: return@repeatOnLifecycle
            val otpTypes2 =
                (otpTypes ?: emptyList())
            val items = ArrayList<BottomSheetItem>()
            val sheet = BaseBottomSheet()
            items.addAll(otpTypes2.map { otp ->
                BottomSheetItem(
                    title = otp.title.toString(),
                    drawable = if (otp.type == "start") {
                        R.drawable.ic_start
                    } else {
                        R.drawable.ic_sms
                    },
                    onClick = LoginFragmentFetchOTPTypesLambda0Closure1x1(this, sheet)
                )
            })
            // The index i matches the position in otpTypes2, because the rows were mapped in the
            // same order. The phone string is the entered text with the plus-code removed and the
            // tm_code prefix added, and toLong needs that string to be all digits.
            val listener: suspend (Int) -> Unit = { i ->
                val type =
                    otpTypes2.get(i).type
                fragment.selectedOTP = type.toString()
                val phoneNum =
                    binding.entryNumber.text.toString()
                        .replace(fragment.getString(R.string.tm_code_plus), "")

                val phone =
                    (fragment.getString(R.string.tm_code) + phoneNum).toLong()
                val model = fragment.sharedViewModel
                val context = fragment.requireContext()
                model.viewModelScope.launch(
                    block = LoginViewModelRegisterClosure(
                        model,
                        Phone(
                            phone = phone,
                            otpType = fragment.selectedOTP
                        ),
                        context
                    )
                )

                binding.qrLogin.isGone = true
            }
            // Items, listener and title are all set before show, so the sheet has them when it is
            // displayed.
            sheet.items = items
            sheet.listener = BaseBottomSheetLambda1(sheet, listener)
            sheet.title = fragment.getString(R.string.otp_options_sheet_title)
            sheet.show(fragment.childFragmentManager)
        }
    }
}
