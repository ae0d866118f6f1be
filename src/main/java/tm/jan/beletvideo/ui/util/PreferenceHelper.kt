/*
 * Keeps three SharedPreferences stores in one object: the app's default settings, an "auth" file
 * for the access token, push token and phone number, and a "device" file. initialize must run
 * before any getter or setter, because the stores are lateinit and reading one earlier throws. The
 * token, fcmToken and newSubscription properties read or write their store on every access, with
 * no caching. Their get and set functions only forward to them.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager

object PreferenceHelper {
    private lateinit var settings: SharedPreferences
    lateinit var authSettings: SharedPreferences
    lateinit var deviceSettings: SharedPreferences

    /**
     * Must run before any other member is used; calling it again replaces all three stores.
     */
    fun initialize(context: Context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context)
        authSettings = context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        deviceSettings = context.getSharedPreferences("device", Context.MODE_PRIVATE)
    }

    fun getSettings(): SharedPreferences = settings

    fun getBoolean(key: String, defValue: Boolean) = settings.getBoolean(key, defValue)

    /**
     * edit {} applies asynchronously by default, so readers see the new value at once while the
     * disk write happens later.
     */
    fun putBoolean(key: String, value: Boolean) = settings.edit { putBoolean(key, value) }

    /**
     * The elvis operator keeps the result non-null even if the store returns null.
     */
    fun getString(key: String, defValue: String) = settings.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String) = settings.edit { putString(key, value) }

    /** The video height chosen for the last download ("limit_hls"). */
    fun getInt(key: String = "limit_hls", defValue: Int = 0) = settings.getInt(key, defValue)

    /** "Bearer <access token>", or "" when signed out. */
    @get:JvmName("token") @set:JvmName("token")
    var token: String
        get() = authSettings.getString("token", "") ?: ""
        set(value) = authSettings.edit { putString("token", value) }

    fun getToken() = token

    fun setToken(value: String) {
        token = value
    }

    @get:JvmName("fcmToken") @set:JvmName("fcmToken")
    var fcmToken: String
        get() = authSettings.getString("fcm_device_token", "") ?: ""
        set(value) = authSettings.edit { putString("fcm_device_token", value) }

    fun setFcmToken(value: String) {
        fcmToken = value
    }

    fun getPhoneNumber() = authSettings.getString("phone_number", "") ?: ""

    fun setPhoneNumber(value: String) = authSettings.edit { putString("phone_number", value) }

    /**
     * Unlike the other auth values, this flag lives in the default settings store.
     */
    @get:JvmName("newSubscription") @set:JvmName("newSubscription")
    var newSubscription: Boolean
        get() = settings.getBoolean("new_subscription", false)
        set(value) = settings.edit { putBoolean("new_subscription", value) }

    fun getNewSubscription() = newSubscription

    fun setNewSubscription(value: Boolean) {
        newSubscription = value
    }

    /**
     * The channels are stored as one comma-joined string. Splitting "" gives [""], which the
     * filter drops, so an unset key gives an empty list.
     */
    fun getIgnorableNotificationChannels(): List<String> =
        getString("ignored_notification_channels", "").split(",").filter { it.isNotEmpty() }

    fun isChannelNotificationIgnorable(channelId: String) = getIgnorableNotificationChannels().contains(channelId)

    /**
     * Rewrites the whole string, so "a,b" plus "c" is stored as "a,b,c".
     */
    fun addToIgnorableNotificationChannel(channelId: String) =
        putString("ignored_notification_channels", (getIgnorableNotificationChannels() + channelId).joinToString(","))
}
