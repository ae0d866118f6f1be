/*
 * Six states: three load outcomes, then three states for clicks.
 */
package tm.jan.beletvideo.enums

enum class RateStatus {
    LOADING, DONE, ERROR, CAN_CLICK, CLICK_AGAIN, BACK_TO_NORMAL
}
