/*
 * Empty interface for ExploreFragment; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.fragments;

public interface ExploreFragment_GeneratedInjector {
}
