/*
 * Builds display text: one helper pulls a click-through link out of an ad description string. The
 * other two append a trailing space to a label and cover it with an inline image span, either an
 * arrow or a verified badge.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

import androidx.core.content.ContextCompat

import tm.jan.beletvideo.R

object TextUtil {
    fun getAdLink(adInfo: String): String {
        // Search for "clickThroughUrl"
        val keyIndex = adInfo.indexOf("clickThroughUrl=")
        // Computed before the check, so when the key is absent (keyIndex -1) start is meaningless
        // and only the test below keeps it from being used.
        val start = keyIndex + "clickThroughUrl=".length
        val end = adInfo.indexOf(",", start)

        // Example: "id=1,clickThroughUrl=abc,t=2" gives "abc"; a missing key, or a value with no
        // comma after it, gives an empty string.
        val ad_click_link = if (keyIndex != -1 && end != -1) {
            adInfo.substring(start, end)
        } else {
            ""
        }

        return ad_click_link
    }
    fun setSubscribed(context : Context, subscribersCount : String, shouldAddSpace: Boolean): SpannableStringBuilder {
        // The last padding space is covered by the arrow image, so two spaces leave a one-space
        // gap and three leave two.
        val paddedCount = subscribersCount + if (shouldAddSpace) "  " else "   "
        val subscribedText = SpannableStringBuilder(paddedCount)
        val subscribed = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down) ?: return subscribedText
        if (shouldAddSpace && !subscribersCount.isBlank()) {
            // Shrinks the arrow to 80% only for a non-blank count in spaced mode, e.g. 24px
            // intrinsic becomes 19px.
            subscribed.setBounds(0, 0, (subscribed.intrinsicWidth * 0.8).toInt(), (subscribed.intrinsicHeight * 0.8).toInt())
        }
        else {
            subscribed.setBounds(0, 0, subscribed.intrinsicWidth, subscribed.intrinsicHeight)
        }
        val alignmentSpan = ImageSpan(subscribed, ImageSpan.ALIGN_BASELINE)
        subscribedText.setSpan(
            alignmentSpan,
            paddedCount.length - 1,
            paddedCount.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return subscribedText
    }
    fun setVerify(scale: Double, context : Context, channelName: String?): SpannableStringBuilder {
        // The added space gives the badge a character to cover, even when the name is null or
        // empty.
        @Suppress("NAME_SHADOWING") val channelName = "${channelName.orEmpty()} "
        val verified = SpannableStringBuilder(channelName)
        val verify = ContextCompat.getDrawable(context, R.drawable.ic_verified_bv) ?: return verified
        // Scale multiplies the intrinsic size, e.g. 24px at 0.75 becomes 18px.
        verify.setBounds(0, 0, (verify.intrinsicWidth * scale).toInt(), (verify.intrinsicHeight * scale).toInt())
        val alignment = ImageSpan(verify, ImageSpan.ALIGN_BASELINE)
        verified.setSpan(
            alignment,
            channelName.length - 1,
            channelName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return verified
    }
}
