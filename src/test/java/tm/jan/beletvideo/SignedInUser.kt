/*
 * Signs a phone number in against the API replacement and stores the resulting bearer token in the
 * app's preferences. The constructor's two calls run while auth is still empty, so they go without
 * an Authorization header; after that, call sends the token with each request.
 */
package tm.jan.beletvideo

import org.json.JSONObject
import tm.jan.beletvideo.ui.util.PreferenceHelper
import java.net.HttpURLConnection
import java.net.URL

/** A user signed in through the replacement's own sign-in (signIn + checkCode), stored as LoginViewModel stores it. */
class SignedInUser(phone: Long = 99361234567) {
    var auth = ""
        private set

    init {
        val session = call("POST", "v1/auth/signIn", JSONObject().put("phone", "$phone").put("otpType", "sms")).getString("token")
        // The code is asked of the replacement, which knows the one it issued for this phone.
        val code = AppStart.api.otpCode(phone)
        auth = "Bearer " + call("POST", "v1/auth/checkCode", JSONObject().put("token", session).put("code", code)).getString("accessToken")
        PreferenceHelper.setToken(auth)
    }

    /** [method] [path] on the replacement as this user, read directly. */
    fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val connection = URL(AppStart.api.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (auth.isNotEmpty()) connection.setRequestProperty("Authorization", auth)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Status codes of 400 or more make inputStream throw, which fails the caller.
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }
}
