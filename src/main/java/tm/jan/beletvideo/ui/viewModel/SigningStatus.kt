/*
 * States of signing in; CODE_SENDED and TOO_MANY extend the usual three.
 */
package tm.jan.beletvideo.ui.viewModel

enum class SigningStatus {
    LOADING, DONE, ERROR, CODE_SENDED, TOO_MANY
}
