/*
 * Report reason with id and title, defaulting to 0 and empty.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportReason(
    val id: Int = 0,
    val title: String = "",
)
