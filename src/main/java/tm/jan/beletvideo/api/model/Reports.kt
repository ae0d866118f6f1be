/*
 * JSON wrapper: ReportReason list under content, empty when the key is missing.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Reports(
    val content: List<ReportReason>? = emptyList(),
)
