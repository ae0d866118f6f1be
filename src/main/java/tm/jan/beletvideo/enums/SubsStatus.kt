/*
 * Four states, with OK as its own constant next to DONE.
 */
package tm.jan.beletvideo.enums

enum class SubsStatus {
    LOADING, DONE, OK, ERROR
}
