/*
 * Empty injector type for the playlist sheet; it declares no injection methods.
 */
package tm.jan.beletvideo.ui.sheets;

public interface PlaylistSheet_GeneratedInjector {
}
