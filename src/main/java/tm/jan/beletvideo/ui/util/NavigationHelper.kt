package tm.jan.beletvideo.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.NavDirections
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.activities.UpdateActivity
import tm.jan.beletvideo.ui.extensions.toastFromMainThread
import tm.jan.beletvideo.ui.fragments.PlayerFragment
import tm.jan.beletvideo.ui.stateModel.JsonHelper
import java.io.IOException

object NavigationHelper {

    /**
     * Opens a video in the player. Callers name the same arguments differently, so each one is
     * taken under every name in use: the first given wins.
     */
    fun navigateVideo(
        context: Context? = null,
        youtubeId: String? = null,
        source: String? = null,
        title: String? = null,
        viewsCount: Long? = null,
        channelId: String? = null,
        playlistId: String? = null,
        playlistName: String? = null,
        listTitle: String? = null,
        videoList: List<Content>? = null,
        forceStart: Boolean? = false,
        clearPlayer: Boolean = false,
        shuffle: Boolean = false,
        activity: Context? = null,
        videoId: String? = null,
        videoID: String? = null,
        id: String? = null,
        videoUrlOrId: String? = null,
        videoSource: String? = null,
        videoType: String? = null,
        publisherType: String? = null,
        videoTitle: String? = null,
        mediaTitle: String? = null,
        viewCount: Long? = null,
        views: Long? = null,
        videoViews: Long? = null,
        videoViewCount: Long? = null,
        playListId: String? = null,
        isOffline: Boolean = false,
    ) {
        val mainActivity = (context ?: activity)?.let { unwrap(it) } as? MainActivity ?: return
        val urlOrId = youtubeId ?: videoId ?: videoID ?: id ?: videoUrlOrId ?: return
        // A shared link ("/watch?v=<id>") carries the id in its query
        val video = urlOrId.toUri().getQueryParameter("v") ?: urlOrId
        val args = bundleOf(
            "videoId" to video,
            "source" to (source ?: videoSource ?: videoType ?: publisherType),
            "title" to (title ?: videoTitle ?: mediaTitle),
            "viewsCount" to (viewsCount ?: viewCount ?: views ?: videoViews ?: videoViewCount),
            "channelId" to channelId,
            "playlistId" to (playlistId ?: playListId),
            "playlistName" to playlistName,
            "listTitle" to listTitle,
            "videoList" to videoList?.let { ArrayList(it) },
            "forceStart" to (forceStart == true),
            "clearPlayer" to clearPlayer,
            "shuffle" to shuffle,
        )
        if (mainActivity.isSearchInitialized()) mainActivity.altRemoveSearchFocus()
        Timber.tag("NavigationHelper").i("Open video: $args")
        // The player opens expanded in MainActivity's container, in place of the one playing before
        PlayingQueue.isOfflinePlayer = isOffline
        mainActivity.supportFragmentManager.commitNow { replace(R.id.container, PlayerFragment::class.java, args) }
        mainActivity.binding.mainMotionLayout.progress = 0f
    }

    fun navigateChannel(context: Context?, youtubeId: String?) {
        if (context == null || youtubeId == null) return
        val activity = unwrap(context) as? MainActivity ?: return
        activity.navController.navigate(NavDirections.openChannel(youtubeId))
    }

    fun navigatePlaylist(context: Context?, playlistId: String?, isPrivate: Boolean) {
        if (context == null || playlistId == null) return
        val activity = unwrap(context) as? MainActivity ?: return
        activity.navController.navigate(NavDirections.openPlaylist(playlistId, isPrivate))
    }

    /**
     * Reacts to a failed request of a screen: 401 (the stored sign-in is no longer valid) signs out
     * where the screen allows it, 403 (this version is no longer served) opens the update screen;
     * other errors are shown by the screen itself, or as a toast where it has no place for them.
     * The third argument goes by several names at the callers (logoutAllowed, retry, isMain).
     */
    fun handleErrorResponse(
        error: Throwable? = null,
        fragment: Fragment,
        logoutAllowed: Boolean = false,
        exception: Throwable? = null,
        retry: Boolean = false,
        isMain: Boolean = false,
    ) {
        val e = (error ?: exception) as? HttpException ?: return
        val context = fragment.context ?: return
        val allowed = logoutAllowed || retry || isMain
        Timber.tag("NavigationHelper").e("HttpException ${e.code()} in ${fragment.javaClass.simpleName}")
        when (e.code()) {
            401 -> if (allowed && PreferenceHelper.getToken().isNotEmpty()) {
                PreferenceHelper.authSettings.edit { clear() }
                context.toastFromMainThread(R.string.signed_out)
            }

            403 -> context.startActivity(
                Intent(context, UpdateActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )

            else -> if (allowed) context.toastFromMainThread(readErrorResponse(e, context))
        }
    }

    /**
     * The server's message from an error body, else a generic server error. The body is peeked, not
     * consumed: a paging error is shown again on every load state update.
     */
    fun readErrorResponse(e: HttpException, context: Context): String {
        return runCatching {
            val body = e.response()?.errorBody()?.source()?.peek()?.readUtf8()
            body?.let { JsonHelper.json.decodeFromString(Message.serializer(), it).message }
        }.getOrNull() ?: context.getString(R.string.server_error)
    }

    /** A message for any failed request: the server's for HTTP errors, a network error otherwise. */
    fun errorResponse(e: Exception, context: Context): String = when (e) {
        is HttpException -> readErrorResponse(e, context)
        is IOException -> context.getString(R.string.unknown_error)
        else -> context.getString(R.string.error)
    }

    /** Shows a failed request's message as a toast. */
    fun handleServerError(e: Exception, context: Context) {
        context.toastFromMainThread(errorResponse(e, context))
    }

    private fun unwrap(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
