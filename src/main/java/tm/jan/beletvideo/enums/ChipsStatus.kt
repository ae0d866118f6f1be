/*
 * Three load states as constants: LOADING, DONE and ERROR.
 */
package tm.jan.beletvideo.enums

enum class ChipsStatus {
    LOADING, DONE, ERROR
}
