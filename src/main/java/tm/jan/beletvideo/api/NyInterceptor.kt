/*
 * Adds a fixed set of headers to each request passing through this OkHttp interceptor, then
 * proceeds down the chain. It signs a new HS256 JWT per request, using a key from a string
 * resource and carrying the device's ANDROID_ID and the current time. It then adds a persisted
 * random device id, the restricted and experimental mode flags, the stored authorization value,
 * the preferred language, and constant platform and version values.
 */
package tm.jan.beletvideo.api

import android.provider.Settings
import androidx.core.content.edit
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import tm.jan.beletvideo.BVApp
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PreferenceHelper
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import javax.crypto.SecretKey

class NyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()

        val JWT_secret_key = BVApp.instance.getString(R.string.JWT_secret_key)

        // Keys.hmacShaKeyFor rejects byte arrays shorter than 256 bits, so the resource string
        // must encode to at least 32 bytes or every request throws here.
        val key: SecretKey = Keys.hmacShaKeyFor(JWT_secret_key.toByteArray())


        val androidId = Settings.Secure.getString(
            BVApp.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val claims: MutableMap<String, Any?> = LinkedHashMap()
        claims["message"] = "Hack me if you can"
        claims["deviceId"] = androidId
        // The millisecond timestamp and the issuedAt date change on each call, so every request
        // carries a different token.
        claims["date"] = System.currentTimeMillis()

        val jwt: String = try {
            Jwts.builder().claims(claims).issuedAt(Date())
                .signWith(key, Jwts.SIG.HS256).compact()
        } catch (e: Exception) {
            Jwts.builder().claims(claims).issuedAt(Date())
                .signWith(key, Jwts.SIG.HS256).compact()

        }

        requestBuilder.addHeader("BV-Token", jwt)

        // A missing stored id and an empty one both lead to a new UUID, which is saved so later
        // requests reuse it.
        var deviceId = PreferenceHelper.deviceSettings.getString("device_id", "") ?: ""
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            PreferenceHelper.deviceSettings.edit { putString("device_id", deviceId) }
        }
        requestBuilder.addHeader("BV-Device-Id", deviceId)
        requestBuilder.addHeader("RestrictedMode", PreferenceHelper.getBoolean("restricted_mode", false).toString())
        requestBuilder.addHeader(
            "BV-Experimental-Mode",
            PreferenceHelper.getBoolean("experimental_mode", false).toString()
        )
        requestBuilder.addHeader("Authorization", PreferenceHelper.getToken())
        requestBuilder.addHeader("Accept-Language", Localization.getPreferredLanguage())
        requestBuilder.addHeader("platformType", "Android")
        requestBuilder.addHeader("versionCode", "48")
        return chain.proceed(requestBuilder.build())
    }
}
