/*
 * Empty interface with no members, so it adds no methods.
 */
package tm.jan.beletvideo.ui.sheets;

public interface ExpandedBottomSheet_GeneratedInjector {
}
