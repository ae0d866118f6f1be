/*
 * genreTitle with its ChannelInfo list; missing keys give empty text and an empty list.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class NChannels(
    val genreTitle: String = "",
    val channels: List<ChannelInfo>? = emptyList(),
)
