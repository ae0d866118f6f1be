/*
 * Formats numbers, dates and durations for display and chooses the app's language. The language
 * comes from the stored "language" preference, falling back to the device language. The app
 * locale, the audio-language order and relative dates all derive from it. Counts are shortened by
 * formatShort and then placed into a plurals resource. API date strings are parsed to
 * milliseconds, with 0 meaning missing or unparsable.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import androidx.annotation.PluralsRes
import org.joda.time.format.DateTimeFormat
import org.ocpsoft.prettytime.PrettyTime
import tm.jan.beletvideo.R
import java.util.Locale

object Localization {
    /** The dates the API sends, e.g. "2024-05-01 10:00:00 +0000 UTC". */
    private val apiDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z 'UTC'")

    fun getPreferredLanguage(): String = PreferenceHelper.getString("language", Locale.getDefault().language)

    @get:JvmName("appLocale")
    val appLocale: Locale
        get() = Locale(getPreferredLanguage())

    fun getAppLocale() = appLocale

    /**
     * The preferred language comes first, then tk, ru and en, with the repeat removed: preferred
     * "ru" gives ru, tk, en.
     */
    val audioLanguages: List<String>
        get() = listOf(getPreferredLanguage(), "tk", "ru", "en").distinct()

    /** 999 -> "999", 1_200 -> "1.2K", 3_400_000 -> "3.4M". */
    fun formatShort(value: Long): String {
        // Negative values and values below 1,000 fall through to the plain number.
        val (divisor, suffix) = when {
            value >= 1_000_000_000 -> 1_000_000_000L to "B"
            value >= 1_000_000 -> 1_000_000L to "M"
            value >= 1_000 -> 1_000L to "K"
            else -> return value.toString()
        }
        // One decimal is kept by truncating integer division. For 1,250 the scaled value is 12,
        // giving "1.2K". For 15,000 it is 150, and at 100 or more the decimal is dropped, giving
        // "15K". For 2,000 it is 20, and the zero decimal is omitted, giving "2K".
        val scaled = value * 10 / divisor
        return if (scaled % 10 == 0L || scaled >= 100) "${scaled / 10}$suffix" else "${scaled / 10}.${scaled % 10}$suffix"
    }

    /**
     * getQuantityString takes an Int, so counts above Int.MAX_VALUE are clamped only for choosing
     * the plural form; the text shown is the already formatted string.
     */
    fun getQuantity(context: Context, @PluralsRes pluralsId: Int, quantity: Long, formatted: String): String =
        context.resources.getQuantityString(pluralsId, quantity.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(), formatted)

    /**
     * A null count is shown as zero, both in the text and for the plural form.
     */
    fun shortViewCount(context: Context, viewCount: Long?) =
        getQuantity(context, R.plurals.view_count, viewCount ?: 0, formatShort(viewCount ?: 0))

    fun shortSubscriberCount(context: Context, subscriberCount: Long?) =
        getQuantity(context, R.plurals.subscriber_count, subscriberCount ?: 0, formatShort(subscriberCount ?: 0))

    fun shortVideoCount(context: Context, videoCount: Long?) =
        getQuantity(context, R.plurals.video_count, videoCount ?: 0, formatShort(videoCount ?: 0))

    /** Joins the non-empty infos with a dot. */
    fun concatenateInfos(vararg infos: String?) = infos.filterNot { it.isNullOrEmpty() }.joinToString(" • ")

    /** Joins every info, so that a leading "" starts the text with a dot (it follows other text). */
    fun altConcatenateInfos(vararg infos: String?) = infos.filterNotNull().joinToString(" • ")

    /**
     * Null input and strings that fail to parse both give 0L.
     */
    fun dateStringToLong(date: String?): Long =
        date?.let { runCatching { apiDateFormat.parseMillis(it) }.getOrNull() } ?: 0L

    /** "3 days ago" in the app's language. */
    fun getAgeDateFromString(date: String?): String {
        // A result of 0 (missing or unparsable) or a negative value gives an empty string rather
        // than an age.
        val millis = dateStringToLong(date).takeIf { it > 0 } ?: return ""
        return PrettyTime(appLocale).format(java.util.Date(millis))
    }

    /** 75 -> "1:15", 3700 -> "1:01:40". */
    fun getDurationString(durationInSec: Long): String {
        // Minutes and seconds are padded to two digits. The hour field appears only when hours are
        // nonzero, so 59 minutes prints as "59:00".
        val hours = durationInSec / 3600
        val minutes = durationInSec % 3600 / 60
        val seconds = durationInSec % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
    }
}
