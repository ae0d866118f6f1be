/*
 * Declares an empty interface, so implementers take on no methods or constants.
 */
package tm.jan.beletvideo.ui.fragments;

public interface PlaylistFragment_GeneratedInjector {
}
