/*
 * Empty interface for ChannelVideosFragment; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.fragments;

public interface ChannelVideosFragment_GeneratedInjector {
}
