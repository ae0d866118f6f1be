/*
 * Empty interface for BrowseFragment; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.fragments;

public interface BrowseFragment_GeneratedInjector {
}
