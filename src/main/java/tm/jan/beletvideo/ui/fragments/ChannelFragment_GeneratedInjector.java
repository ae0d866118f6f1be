/*
 * Empty interface for ChannelFragment; it declares no members to inject.
 */
package tm.jan.beletvideo.ui.fragments;

public interface ChannelFragment_GeneratedInjector {
}
