/*
 * Serializable open base whose integer type tells explore entries apart, such as genres (0) and
 * channels (1).
 */
package tm.jan.beletvideo.ui.stateModel

import kotlinx.serialization.Serializable

@Serializable
open class ExploreItem(val type: Int)
