/*
 * Shares one Json setup that skips unknown keys when decoding.
 */
package tm.jan.beletvideo.ui.stateModel

import kotlinx.serialization.json.Json

object JsonHelper {
    val json = Json {
        ignoreUnknownKeys = true
    }
}
