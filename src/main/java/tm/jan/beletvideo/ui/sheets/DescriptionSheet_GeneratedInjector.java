/*
 * Empty interface with no members, so implementing it adds nothing.
 */
package tm.jan.beletvideo.ui.sheets;

public interface DescriptionSheet_GeneratedInjector {
}
