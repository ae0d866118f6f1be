/*
 * Declares the Retrofit suspend calls for authentication under the v1/auth routes. The QR group
 * fetches a code image, checks a code's status by putting the code in the path, and posts a QrCode
 * either to sign in, which returns an AccessToken, or to register, which returns a Message. The
 * phone group posts a Phone to get a Token and a CheckBody to get an AccessToken. Two further
 * calls list the available OTP types and read the profile.
 */
package tm.jan.beletvideo.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tm.jan.beletvideo.api.model.AccessToken
import tm.jan.beletvideo.api.model.AvailableOTP
import tm.jan.beletvideo.api.model.CheckBody
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.api.model.Phone
import tm.jan.beletvideo.api.model.Profile
import tm.jan.beletvideo.api.model.QrCode
import tm.jan.beletvideo.api.model.QrCodeImage
import tm.jan.beletvideo.api.model.QrStatus
import tm.jan.beletvideo.api.model.Token

interface AuthService {
    @GET("v1/auth/qrCode")
    suspend fun getQRCode(): QrCodeImage

    @GET("v1/auth/qrCode/status/{code}")
    suspend fun checkStatus(@Path("code") code: String): QrStatus

    @POST("v1/auth/signIn/qrCode")
    suspend fun signInViaQRCode(@Body qrCode: QrCode): AccessToken

    @POST("v1/auth/register/qrCode")
    suspend fun registerViaQRCode(@Body qrCode: QrCode): Message

    @GET("v1/auth/availableOtp")
    suspend fun getOTPTypes(): List<AvailableOTP>

    @POST("v1/auth/signIn")
    suspend fun signIn(@Body phone: Phone): Token

    @POST("v1/auth/checkCode")
    suspend fun checkCode(@Body checkBody: CheckBody): AccessToken

    @GET("v1/auth/profile")
    suspend fun getProfile(): Profile

}
