/*
 * Suspend function that fetches channel info for the captured id from the Retrofit service; any
 * exception from the call passes to the caller.
 */
package tm.jan.beletvideo.ui.fragments

import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.ChannelInfo

class ChannelFragmentFetchChannelResponseClosure1x1x1(
    private val channelId: String
) : suspend (CoroutineScope) -> ChannelInfo {
    override suspend fun invoke(scope: CoroutineScope): ChannelInfo =
        RetrofitInstance.beletService.getChannelInfo(channelId)
}
