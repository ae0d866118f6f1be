/*
 * Declares an empty interface that the fragment base casts its built component to.
 */
package tm.jan.beletvideo.ui.fragments.login;

public interface QrLoginFragment_GeneratedInjector {
}
