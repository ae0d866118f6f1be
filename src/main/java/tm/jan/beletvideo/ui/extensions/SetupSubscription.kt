/*
 * Turns a MaterialButton into a channel subscribe control, backed by stored preferences and
 * SubscriptionHelper. setupSubscription draws the starting look through setupSubscribe or
 * setupUnsubscribe, then sets a click listener with three paths: it shows a RegisterDialog when
 * the stored token is empty, opens a notifications/unsubscribe bottom sheet when subscribed, or
 * subscribes directly. Each change is applied at once: the count text, the button look, a local
 * subscribed flag and onSubChanged are all updated right away. The lambda passed to
 * SubscriptionHelper reverses those steps on the main dispatcher. setupNotification picks the bell
 * icon from the ignorable-channel preference, and showSnack confirms notification changes.
 */
package tm.jan.beletvideo.ui.extensions

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity

import com.google.android.material.color.MaterialColors
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.SubscriptionHelper
import tm.jan.beletvideo.ui.util.TextUtil

/**
 * Reads the preference on every call, so calling it again after a notification setting changes
 * refreshes the icon.
 */
fun MaterialButton.setupNotification(channelId: String) {
    setIconResource(
        if (PreferenceHelper.isChannelNotificationIgnorable(channelId)) R.drawable.ic_notifications_off else R.drawable.ic_notifications
    )
}

fun MaterialButton.setupSubscribe(
    channelId: String,
    isSubscribed: Boolean,
    showText: Boolean,
    customColored: Boolean,
) {
    // Theme attributes fall back to 0 when they cannot be resolved, while the custom branch uses
    // fixed color resources.
    if (!customColored) {
        setBackgroundColor(MaterialColors.getColor(context, R.attr.colorChipBackground, 0))
        setTextColor(MaterialColors.getColor(context, R.attr.colorPrimary, 0))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.yt_white1_opacity30))
        setTextColor(ContextCompat.getColor(context, R.color.yt_white1))
    }
    // Here isSubscribed is the caller's display flag (showSubscribed or showText), not the
    // subscription state; when it is false no subscribed string is passed to TextUtil.
    text = if (!isSubscribed) {
        TextUtil.setSubscribed(
            context = context,
            subscribersCount = "",
            shouldAddSpace = true
        )
    } else {
        TextUtil.setSubscribed(
            context = context,
            subscribersCount = context.getString(R.string.subscribed),
            shouldAddSpace = showText
        )
    }
    // Neither text branch sets an icon, so the bell is always applied last.
    setupNotification(channelId = channelId)
}

/**
 * Clearing both the icon and the compound drawables removes the bell that setupSubscribe may have
 * added.
 */
fun MaterialButton.setupUnsubscribe(customColored: Boolean) {
    if (!customColored) {
        setBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimary, 0))
        setTextColor(MaterialColors.getColor(context, R.attr.colorOnPrimary, 0))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.yt_white1_opacity30))
        setTextColor(ContextCompat.getColor(context, R.color.yt_white1))
    }
    text = context.getString(R.string.subscribe)
    icon = null
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

fun showSnack(
    activity: FragmentActivity,
    messageRes: Int,
    addedToSheet: Boolean,
    customColored: Boolean,
) {
    // Only when both flags are false is the snackbar anchored to the bottomNav view so it sits
    // above it; otherwise it shows at the bottom of the content view.
    if (!addedToSheet and !customColored) {
        Snackbar.make(activity.findViewById(android.R.id.content), messageRes, Snackbar.LENGTH_SHORT).apply {
            anchorView = activity.findViewById(R.id.bottomNav)
            show()
        }
    } else Snackbar.make(activity.findViewById(android.R.id.content), messageRes, Snackbar.LENGTH_SHORT).show()

}

fun MaterialButton.setupSubscription(
    activity: FragmentActivity,
    channelId: String?,
    countView: TextView? = null,
    count: Long? = null,
    subscribed: Boolean?,
    showText: Boolean = false,
    showSubscribed: Boolean = false,
    customColored: Boolean = false,
    addedToSheet: Boolean = false,
    onSubChanged: ((Boolean) -> Unit)? = null,
) {
    // A null channelId leaves the button untouched with no click listener; a null subscribed is
    // drawn as unsubscribed.
    if (channelId != null) {
        // Both vars are captured by the click listener and last across clicks, so they, not the
        // fixed subscribed argument, hold the current state and the last shown count.
        var isSubbed = subscribed
        var fakeSubCount: Long? = null
        val isSubscribed = if (showSubscribed or showText) true else false
        if (isSubbed == true) setupSubscribe(
            channelId = channelId,
            isSubscribed = isSubscribed,
            showText = showText,
            customColored = customColored
        ) else setupUnsubscribe(customColored = customColored)
        // When the stored token is empty, the user is asked to register and no subscription state
        // changes.
        setOnClickListener {
            if (PreferenceHelper.getToken().equals("")) RegisterDialog(
                titleRes = R.string.reg_sub_channel_title,
                messageRes = R.string.reg_sub_channel_desc,
                intentCode = 5,
                videoId = null,
                channelId = channelId
            ).show(activity.supportFragmentManager, RegisterDialog::class.java.name) else {
                if (isSubbed == true) {
                    // Read when the click happens; each sheet item's getCurrent returns a non-null
                    // value to mark the option that is active.
                    val isIgnorable = PreferenceHelper.isChannelNotificationIgnorable(channelId)
                    val sheet = BaseBottomSheet().apply {
                        title = this@setupSubscription.context.getString(R.string.notifications)
                        setItems(
                            items = mutableListOf(
                                BottomSheetItem(
                                    title = this@setupSubscription.context.getString(R.string.all),
                                    drawable = R.drawable.ic_notifications,
                                    getCurrent = { if (isIgnorable) null else "" },
                                    onClick = {
                                        val list = PreferenceHelper.getIgnorableNotificationChannels().toMutableList()
                                        if (list.contains(channelId)) {
                                            // Only the first match is removed before the list is
                                            // written back.
                                            list.remove(channelId)
                                        }
                                        PreferenceHelper.getSettings().edit {
                                            // Stored as a comma-joined string, so an empty list is
                                            // written as an empty string.
                                            putString("ignored_notification_channels", list.joinToString(","))
                                        }
                                        this@setupSubscription.setupNotification(channelId = channelId)
                                        showSnack(
                                            activity = activity,
                                            messageRes = R.string.notification_settings,
                                            addedToSheet = addedToSheet,
                                            customColored = customColored
                                        )
                                    }
                                ),
                                BottomSheetItem(
                                    title = this@setupSubscription.context.getString(R.string.none),
                                    drawable = R.drawable.ic_notifications_off,
                                    getCurrent = { if (isIgnorable) "" else null },
                                    onClick = {
                                        PreferenceHelper.addToIgnorableNotificationChannel(channelId)
                                        this@setupSubscription.setupNotification(channelId = channelId)
                                        showSnack(
                                            activity = activity,
                                            messageRes = R.string.notification_settings_off,
                                            addedToSheet = addedToSheet,
                                            customColored = customColored
                                        )
                                    }
                                ),
                                BottomSheetItem(
                                    title = this@setupSubscription.context.getString(R.string.unsubscribe),
                                    drawable = R.drawable.ic_unsubscribe,
                                    mainOption = true,
                                    onClick = {
                                        SubscriptionHelper.unsubscribe(channelId = channelId) {
                                            // Rolls back to the subscribed state
                                            withContext(Dispatchers.Main) {
                                                // Reverses the optimistic decrement: with count 100,
                                                // unsubscribing shows 99 and this rollback brings it
                                                // back to 100. withContext needs a suspend context,
                                                // so this lambda is a suspend block and is moved to
                                                // Main here before views are touched.
                                                fakeSubCount = (fakeSubCount ?: count)?.plus(1L)
                                                countView?.setText(
                                                    (Localization.shortSubscriberCount(
                                                        context = this@setupSubscription.context,
                                                        subscriberCount = fakeSubCount
                                                    ))
                                                )
                                                this@setupSubscription.setupSubscribe(
                                                    channelId = channelId,
                                                    isSubscribed = isSubscribed,
                                                    showText = showText,
                                                    customColored = customColored
                                                )
                                                // Restoring the flag makes the next click open the
                                                // sheet again instead of subscribing.
                                                isSubbed = true
                                                onSubChanged?.invoke(true)
                                            }
                                        }
                                        val previousSubCount = fakeSubCount
                                        val long: Long? = if (previousSubCount == null) count else previousSubCount
                                        fakeSubCount = long?.plus(-1L)
                                        countView?.setText(
                                            (Localization.shortSubscriberCount(
                                                context = this@setupSubscription.context,
                                                subscriberCount = fakeSubCount
                                            ))
                                        )
                                        this@setupSubscription.setupUnsubscribe(customColored = customColored)
                                        isSubbed = false
                                        onSubChanged?.invoke(false)
                                    }
                                )
                            ),
                            null
                        )
                    }
                    // Checking the tag first stops a second sheet from stacking when the button is
                    // tapped again while one is open.
                    if (activity.supportFragmentManager.findFragmentByTag(BaseBottomSheet::class.java.name) == null) sheet.show(
                        activity.supportFragmentManager,
                        BaseBottomSheet::class.java.name
                    )
                } else {
                    // Subscribes optimistically; the UI below is updated before the request
                    // settles.
                    SubscriptionHelper.subscribe(channelId = channelId) {
                        // Rolls back to the unsubscribed state
                        withContext(Dispatchers.Main) {
                            // Reverses the optimistic increment: with count 100, subscribing shows
                            // 101 and this rollback returns it to 100. When count is null,
                            // fakeSubCount stays null.
                            fakeSubCount = (fakeSubCount ?: count)?.plus(-1L)
                            countView?.setText(
                                (Localization.shortSubscriberCount(
                                    context = context,
                                    subscriberCount = fakeSubCount
                                ))
                            )
                            // Resets the button, flag and callback in the same order as the
                            // optimistic path so that the listener and the caller agree.
                            setupUnsubscribe(customColored = customColored)
                            isSubbed = false
                            onSubChanged?.invoke(false)
                        }
                    }
                    // The first click starts from count; later clicks build on the last shown
                    // value, so toggles chain, for example 100 to 101 and then back to 100 after
                    // unsubscribing.
                    val previousSubCount = fakeSubCount
                    val long: Long? = if (previousSubCount == null) count else previousSubCount
                    fakeSubCount = long?.plus(1L)
                    // The count text is updated at once, even when the value is null.
                    countView?.setText(
                        (Localization.shortSubscriberCount(
                            context = context,
                            subscriberCount = fakeSubCount
                        ))
                    )
                    // Redraws the subscribed look with the same display flags that were used when
                    // the button was first set up.
                    setupSubscribe(
                        channelId = channelId,
                        isSubscribed = isSubscribed,
                        showText = showText,
                        customColored = customColored
                    )
                    // Marking the button as subscribed sends the next click to the notifications
                    // sheet.
                    isSubbed = true
                    // The caller hears of the change right away; if the rollback runs,
                    // onSubChanged is called again with false.
                    onSubChanged?.invoke(true)
                }
            }
        }
    }
}
