/*
 * Empty interface for BaseActivity; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.activities;

public interface BaseActivity_GeneratedInjector {
}
