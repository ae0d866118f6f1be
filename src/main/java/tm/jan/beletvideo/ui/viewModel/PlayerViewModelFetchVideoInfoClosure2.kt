/*
 * Loads one video from the server for a given source on the caller's dispatcher. It returns a
 * triple of the video, an error message and an HTTP code. Exactly one of the video or the message
 * is set, and the code is present only for HTTP errors.
 */
package tm.jan.beletvideo.ui.viewModel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.api.model.Video
import tm.jan.beletvideo.ui.stateModel.JsonHelper
import java.io.IOException

class PlayerViewModelFetchVideoInfoClosure2(
    private val source: String,
    private val videoId: String?,
    private val context: Context
) : suspend (CoroutineScope) -> Triple<Video?, String?, Int?> {

    override suspend fun invoke(scope: CoroutineScope): Triple<Video?, String?, Int?> {
        return try {
            Timber.tag("Sorcerer").i("Source: $source")
            // A null videoId is sent as an empty string rather than skipping the request.
            val response = RetrofitInstance.beletService.getVideo(videoId ?: "", source)
            Triple(response, null, null)
        } catch (e: IOException) {
            // Network failures have no status code, so the third value stays null.
            Triple(null, context.getString(R.string.unknown_error), null)
        } catch (e: HttpException) {
            // Prefer the server's message from the error body, else a generic server error
            val errorMsg = e.response()?.errorBody()?.string()?.let {
                // A body that is not valid Message JSON yields null here, which falls through to
                // the generic server error.
                runCatching {
                    JsonHelper.json.decodeFromString(Message.serializer(), it).message
                }.getOrNull()
            } ?: context.getString(R.string.server_error)
            Triple(null, errorMsg, e.code())
        }
    }
}
