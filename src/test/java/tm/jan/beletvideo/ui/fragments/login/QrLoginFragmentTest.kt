/*
 * Plays a two-device QR sign-in in one Robolectric process, with native graphics so the QR image
 * really draws. The profile's sign-in opens RegisterActivity's QR screen, whose image scan reads
 * back with ZXing. A SignedInUser acts as the already signed-in device, whose profile opens
 * ScannerActivity, and the read text is fed to its decoder. The register side must then hold a new
 * token and the code must turn from pending to used. Finally the signed-in profile signs out and
 * the token empties.
 */
package tm.jan.beletvideo.ui.fragments.login

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.activities.ProfileActivity
import tm.jan.beletvideo.ui.activities.RegisterActivity
import tm.jan.beletvideo.ui.activities.ScannerActivity
import tm.jan.beletvideo.ui.util.PreferenceHelper

/** A signed-in device scans the QR code shown on the QR login screen, which then signs in; the profile signs out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrLoginFragmentTest {
    /** What a camera reads from the QR code drawn in [view], or null. */
    private fun scan(view: ImageView?): String? {
        // Before a drawable is set or layout has sized the view, there is nothing to read.
        if (view?.drawable == null || view.width == 0) return null
        // A white fill gives transparent pixels a light value, so dark modules stand out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // decode throws when no code is found. Mapping that to null lets the caller keep polling
        // until the image is readable.
        return runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text }.getOrNull()
    }

    @Test
    fun scannedByASignedInDeviceTheQrScreenSignsIn() {
        val main = AppStart.launch()
        // Activities started by different activities are all read from the application shadow's
        // queue.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_profile))
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, app.nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.sign_in).performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, app.nextStartedActivity).setup().get()
        register.findViewById<View>(R.id.qr_login_button).performClick()
        var shown: String? = null
        assertTrue(AppStart.idleUntil(register) { shown = scan(register.findViewById(R.id.qr_image)); shown != null })
        // The code is the text after the last slash, and it is used in the status requests.
        val code = shown!!.substringAfterLast("/")
        assertEquals("pending", AppStart.apiGet("v1/auth/qrCode/status/$code").getString("status"))

        // SignedInUser stores its token where the app reads it, so the profile now acts as device
        // A. The token the register side gets later must therefore differ from deviceA.auth.
        val deviceA = SignedInUser()
        profile.findViewById<View>(R.id.qr_code_reader).performClick()
        // The camera permission is granted before the scanner is built.
        app.grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, app.nextStartedActivity).setup().get()
        // The QR text is given straight to the decoder, as a camera frame would supply it.
        scanner.codeScanner.decode(shown!!)

        // A longer bound of 30 covers the register screen polling its code status.
        assertTrue(AppStart.idleUntil(register, 30) { PreferenceHelper.getToken().let { it.startsWith("Bearer ") && it != deviceA.auth } })
        assertEquals("used", AppStart.apiGet("v1/auth/qrCode/status/$code").getString("status"))
        val signedIn = runBlocking { RetrofitInstance.getAuthService().getProfile() }
        // The new session's phone number must equal device A's.
        assertEquals(deviceA.call("GET", "v1/auth/profile").get("phoneNumber").toString(), signedIn.phoneNumber.toString())
        assertTrue(scanner.isFinishing)

        assertTrue(AppStart.idleUntil(register) { register.isFinishing })
        // Once the register screen finishes, the next started activity is a profile showing the
        // signed-in user.
        val signedInProfile = Robolectric.buildActivity(ProfileActivity::class.java, app.nextStartedActivity).setup().get()
        signedInProfile.findViewById<View>(R.id.user_sign_out).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog must clear the stored token to empty.
        assertTrue(AppStart.idleUntil(signedInProfile) { PreferenceHelper.getToken() == "" })
    }
}
