/*
 * Empty interface for RegisterActivity; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.activities;

public interface RegisterActivity_GeneratedInjector {
}
