/*
 * Empty injector type for the video options sheet, which casts its component to it.
 */
package tm.jan.beletvideo.ui.sheets;

public interface VideoOptionsBottomSheet_GeneratedInjector {
}
