/*
 * Report payload: contentType, reasonId and target youtubeId, all with defaults.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportType(
    val contentType: String? = null,
    val reasonId: Int = 0,
    val youtubeId: String = "",
)
