/*
 * Turns a deep-link URI into intent extras, choosing the extra from which path segment matches
 * first. The same class also serves Gson as an object constructor that makes a new LinkedTreeMap
 * on each call.
 */
package tm.jan.beletvideo.ui.util

import android.content.Intent
import android.net.Uri

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

class IntentHelper : ObjectConstructor<Any> {

    companion object {
        @JvmStatic
        fun resolveType(intent: Intent, uri: Uri) : Intent? {
            // Order matters: the first matching substring wins. For example, "/channel/abc/en"
            // gives channelId "abc" because the language suffixes are removed. Because of the !!,
            // a URI without a path throws NullPointerException.
            return if (uri.path!!.contains("/channel/")) {
                intent.putExtra("channelId",
                    uri.path!!.replace("/channel/", "").replace("/en", "").replace("/tk", "").replace("/ru", "")
                )
            } else if (uri.path!!.contains("/playlist")) {
                intent.putExtra("playlistId", uri.getQueryParameter("list"))
            } else if (uri.path!!.contains("/watch") &&  uri.query != null) {
                val videoId = uri.getQueryParameter("v")
                val sourceQuery = uri.getQueryParameter("source")
                intent.putExtra("videoId", videoId)
                intent.putExtra("sourceList", sourceQuery)
            } else if (uri.path!!.contains("/register/qrCode")) {
                // "/register/qrCode/XYZ" gives "XYZ".
                intent.putExtra("qrCodeSignIn", uri.path?.substringAfterLast("/"))
            } else if (uri.path!!.contains("/results") && uri.query != null) {
                intent.putExtra("query", uri.getQueryParameter("search_query"))
            } else {
                // Null tells the caller that no known link type matched.
                null
            }
        }
    }


    override fun construct(): Any = LinkedTreeMap<Any, Any>(true)
}
