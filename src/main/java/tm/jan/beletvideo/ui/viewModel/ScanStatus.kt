/*
 * The three states of a scan: in progress, finished or failed.
 */
package tm.jan.beletvideo.ui.viewModel

enum class ScanStatus {
    LOADING, DONE, ERROR
}
