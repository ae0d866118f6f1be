/*
 * Empty injector type for the playlist options sheet; it declares no methods.
 */
package tm.jan.beletvideo.ui.sheets;

public interface PlaylistOptionsBottomSheet_GeneratedInjector {
}
