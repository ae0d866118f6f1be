/*
 * Four states; StartedLoading comes before LOADING in declaration order.
 */
package tm.jan.beletvideo.enums

enum class LibraryStatus {
    StartedLoading, LOADING, DONE, ERROR
}
