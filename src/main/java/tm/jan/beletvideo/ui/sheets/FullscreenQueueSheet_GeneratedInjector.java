/*
 * Empty interface with no members, so implementers gain no methods.
 */
package tm.jan.beletvideo.ui.sheets;

public interface FullscreenQueueSheet_GeneratedInjector {
}
