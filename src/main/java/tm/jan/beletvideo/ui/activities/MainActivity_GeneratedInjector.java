/*
 * Empty interface for MainActivity; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.activities;

public interface MainActivity_GeneratedInjector {
}
