/*
 * Starts from a RegisterDialog on MainActivity, whose positive button must start RegisterActivity.
 * That activity is rebuilt from the captured intent, and the QR screen is entered and left twice.
 * LoginFragment then sends a phone number, an OTP channel is chosen from a bottom sheet, a wrong
 * code is refused and the code the server issued signs in. The options and the code come from the
 * API behind AppStart.api. A final RetrofitInstance profile call shows that later requests carry
 * the stored token.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import java.net.URL
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.activities.RegisterActivity
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.util.PreferenceHelper

/** An action that needs an account opens the sign-in; the code sent to the phone signs in, a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @Test
    fun phoneAndCodeSignInAndLaterRequestsCarryTheToken() {
        val main = AppStart.launch() as MainActivity
        val dialog = RegisterDialog(R.string.reg_like_title, R.string.reg_like_dislike_desc)
        dialog.show(main.supportFragmentManager, RegisterDialog::class.java.name)
        // A condition that is never true makes idleUntil just run the looper for its bound, so the
        // dialog exists before its button is read.
        AppStart.idleUntil(main, 1) { false }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek does not consume the intent, so nextStartedActivity below can still take it.
        assertTrue(AppStart.idleUntil(main, 5) { shadowOf(main).peekNextStartedActivity() != null })
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get()
        // Back from the QR screen, twice: each press pops it, and the sign-in below opens nothing until back is pressed
        repeat(2) {
            register.findViewById<View>(R.id.qr_login_button).performClick()
            assertTrue(AppStart.idleUntil(register) { register.navController.currentDestination?.id == R.id.qrLoginFragment })
            register.onBackPressedDispatcher.onBackPressed()
            assertTrue(AppStart.idleUntil(register) { register.navController.currentDestination?.id == R.id.loginFragment })
        }
        // LoginFragment is the first child of the register nav host, and it is reached this way to
        // use its binding.
        val login = register.supportFragmentManager.findFragmentById(R.id.fragment_register)!!
            .childFragmentManager.fragments.first() as LoginFragment
        val binding = login._binding!!

        binding.entryNumber.setText("+993 61234567")
        // The field keeps only the local digits, dropping the typed "+993 " prefix.
        assertEquals("61234567", binding.entryNumber.text.toString())
        binding.checkbox.isChecked = true
        // The code field stays hidden until a code has been sent.
        assertEquals(false, binding.entryCode.isShown)
        binding.signIn.performClick()
        var sheet: BaseBottomSheet? = null
        assertTrue(AppStart.idleUntil(register) {
            // The sheet is captured inside the poll, so the found instance is the one used after
            // the wait.
            sheet = login.childFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().firstOrNull()
            sheet?.view != null
        })
        val options = sheet!!.requireView().findViewById<RecyclerView>(R.id.options_recycler)
        // The expected options are read as raw JSON from the same server, and their titles must
        // match the rows in order.
        val otpTypes = JSONArray(URL(AppStart.api.url() + "v1/auth/availableOtp").readText())
        val titles = (0 until otpTypes.length()).map { otpTypes.getJSONObject(it).getString("title") }
        assertEquals(titles, AppStart.rowTexts(register, options, titles.size))
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val phone = 99361234567L
        // The wait is for both the server to have issued a code for this phone and the view model
        // to hold the send result.
        assertTrue(AppStart.idleUntil(register) { AppStart.api.otpCode(phone) != null && login.sharedViewModel.register.value != null })
        val code = AppStart.api.otpCode(phone)!!
        assertTrue(AppStart.idleUntil(register) { binding.entryCode.isShown })

        // This picks whichever of two codes differs from the real one, so the entry is always
        // wrong.
        binding.entryCode.setText(if (code == "11111") "22222" else "11111")
        binding.signIn.performClick()
        assertTrue(AppStart.idleUntil(register) { binding.entryCode.error != null })
        // A refused code must leave the stored token empty.
        assertEquals("", PreferenceHelper.getToken())

        binding.entryCode.setText(code)
        binding.signIn.performClick()
        assertTrue(AppStart.idleUntil(register) { PreferenceHelper.getToken().startsWith("Bearer ") })
        assertEquals(true, login.sharedViewModel.signInUpdate.value)
        // The looper runs for a while so any activity start caused by the sign-in would be
        // recorded before counting.
        AppStart.idleUntil(register, 1) { false }
        // Each nextStartedActivity call consumes one intent, so the sequence drains them and
        // counts those for MainActivity.
        val mainOpened = { generateSequence { shadowOf(register).nextStartedActivity }.count { it.component?.className == MainActivity::class.java.name } }
        assertEquals(0, mainOpened())
        register.onBackPressedDispatcher.onBackPressed()
        // MainActivity is started only by the back press, not by the sign-in itself.
        assertEquals(1, mainOpened())
        val profile = runBlocking { RetrofitInstance.getAuthService().getProfile() }
        assertNotNull(profile)
        // The profile fetched with the stored token belongs to the phone that signed in.
        assertEquals(phone.toString(), profile.phoneNumber.toString())
    }
}
