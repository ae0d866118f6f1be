/*
 * Stateless UI helpers, with no shared state apart from the outlierDevices list. Some launch
 * intents for email, dialling, viewing links and sharing; others format phone numbers with
 * libphonenumber, render a description as HTML or as plain linkified text, and pick grid width and
 * 1080p support from resources and screen size. The email, dial and link helpers turn a failed
 * start into an error toast, but the share helpers let exceptions reach the caller.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.ACTION_VIEW
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.createChooser
import android.content.res.Configuration
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

import androidx.core.net.toUri
import androidx.core.text.HtmlCompat

import com.google.i18n.phonenumbers.PhoneNumberUtil

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.extensions.toastFromMainThread
import tm.jan.beletvideo.ui.stateModel.ShareData

object Utils {

    val outlierDevices = listOf(
        "xiaomi", "redmi", "huawei", "lg"
    )

    fun composeEmail(context: Context, addresses: Array<String>?, subject: String?) {
        val intent = Intent(ACTION_SENDTO)
        // A bare mailto URI with ACTION_SENDTO limits the match to email apps, so the recipients
        // travel only in EXTRA_EMAIL.
        intent.data = "mailto:".toUri()
        intent.putExtra(EXTRA_EMAIL, addresses)
        intent.putExtra(EXTRA_SUBJECT, subject)
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
            context.toastFromMainThread(R.string.error)
        }
    }

    /**
     * Advances while the last load returned items and resets to 0 on an empty one; for example
     * page 3 with ten items gives 4, and page 3 with none gives 0.
     */
    fun getNextPage(actualPage: Int, contents: List<*>): Int {
        return if (contents.isNotEmpty()) actualPage + 1 else 0
    }

    /**
     * A number starting with tmCode gets a plus added, one starting with tmCodePlus is parsed as
     * is, and any other input comes back unchanged; parse errors are not caught here.
     */
    fun formatTMPhone(context: Context, formattedPhone: String): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val tmCode = context.getString(R.string.tm_code)
        val tmCodePlus = context.getString(R.string.tm_code_plus)
        var roundTrip = formattedPhone

        if (formattedPhone.startsWith(tmCode)) {
            // With a null region, libphonenumber can only read the country from a leading plus,
            // which is why one is prepended.
            val phoneNumber = phoneUtil.parse("+$formattedPhone", null)
            roundTrip = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } else if (formattedPhone.startsWith(tmCodePlus)) {
            val phoneNumber = phoneUtil.parse("$formattedPhone", null)
            roundTrip = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        }

        return roundTrip
    }

    fun getDial(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
            context.toastFromMainThread(R.string.error)
        }
    }

    fun setupDescription(
        descTextView: TextView, description: String, clickHandler: (String?) -> Unit
    ) {
        // Text containing both angle brackets is treated as HTML; LinkMovementMethod makes its
        // spans clickable, and a space is added after every closing anchor tag before parsing.
        if (description.contains("<") && description.contains(">")) {
            descTextView.movementMethod = LinkMovementMethod.getInstance()
            descTextView.text = HtmlCompat.fromHtml(
                description.replace("</a>", "</a> "),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                HtmlParser(LinkHandler(clickHandler))
            )
        } else {
            // The mask must be set before the text, since TextView applies autolinking when text
            // is assigned.
            descTextView.autoLinkMask = Linkify.WEB_URLS
            descTextView.text = description
        }
    }

    fun openLinkFromHref(context: Context, link: String) {
        val uri = link.toUri()
        val intent = Intent(ACTION_VIEW).setData(uri)
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
            context.toastFromMainThread(R.string.unknown_error)
        }
    }

    /**
     * Takes the larger of the two integer resources, so values of 2 and 3 give 3.
     */
    fun getGridScale(context: Context) = maxOf(
        context.resources.getInteger(R.integer.grid_items),
        context.resources.getInteger(R.integer.config_grid_items)
    )

    fun shareBelet(context: Context, id: String, type: ShareObjectType, data: ShareData) {
        // The subject is the first non-null of channel, video and playlist, falling back to an
        // empty string.
        val title = data.currentChannel ?: data.currentVideo ?: data.currentPlaylist ?: ""
        val shareText = when (type) {
            ShareObjectType.VIDEO -> "https://stream.example/watch?v=$id"
            ShareObjectType.PLAYLIST -> "https://stream.example/playlist?list=$id"
            ShareObjectType.CHANNEL -> "https://stream.example/channel/$id"
        }
        val intent =
            Intent(ACTION_SEND).putExtra(EXTRA_TEXT, shareText).putExtra(EXTRA_SUBJECT, title)
                .setType("text/plain")
        context.startActivity(
            createChooser(intent, context.getString(R.string.share))
        )
    }

    fun shareUrl(context: Context, url: String) {
        val intent = Intent(ACTION_SEND).putExtra(EXTRA_TEXT, url).setType("text/plain")
        context.startActivity(
            createChooser(intent, context.getString(R.string.share))
        )
    }

    /**
     * Logs the screen size, then requires 1920 by 1080 with the long side matching the
     * orientation; for example a portrait width of 1080 and height of 2340 gives true, while 720
     * by 1600 gives false.
     */
    fun supports1080pVideo(context: Context): Boolean {
        val screenSize = ScreenMetricsCompat.getScreenSize(context)
        Timber.tag("Display Res")
            .i("${"H: "}${screenSize.height}${" W: "}${screenSize.width}")
        val orientation = context.resources.configuration.orientation
        return when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> screenSize.height >= 1080 && screenSize.width >= 1920
            else -> screenSize.height >= 1920 && screenSize.width >= 1080
        }
    }
}
