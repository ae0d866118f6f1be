/*
 * Empty interface for AllSubsFragment; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.fragments;

public interface AllSubsFragment_GeneratedInjector {
}
