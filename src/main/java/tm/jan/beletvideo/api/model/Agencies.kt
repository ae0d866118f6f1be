/*
 * Serializable wrapper for a nullable list of Agency items, empty by default.
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Agencies(
    val agencies: List<Agency>? = emptyList(),
)
