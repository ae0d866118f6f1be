/*
 * Empty interface for ProfileActivity; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.activities;

public interface ProfileActivity_GeneratedInjector {
}
