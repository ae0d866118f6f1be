/*
 * Empty interface for ChannelDescFragment; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.fragments;

public interface ChannelDescFragment_GeneratedInjector {
}
