/*
 * The three states of a check: in progress, finished or failed.
 */
package tm.jan.beletvideo.ui.viewModel

enum class CheckingStatus {
    LOADING, DONE, ERROR
}
