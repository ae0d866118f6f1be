/*
 * Seven player commands as constants, from Play through Stop.
 */
package tm.jan.beletvideo.enums

enum class PlayerEvent {
    Play, Pause, Next, Prev, Forward, Rewind, Stop
}
