/*
 * Empty interface for WelcomeActivity; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.activities;

public interface WelcomeActivity_GeneratedInjector {
}
