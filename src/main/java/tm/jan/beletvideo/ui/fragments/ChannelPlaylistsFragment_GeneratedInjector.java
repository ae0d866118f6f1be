/*
 * Empty interface for ChannelPlaylistsFragment; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.fragments;

public interface ChannelPlaylistsFragment_GeneratedInjector {
}
