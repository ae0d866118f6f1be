/*
 * Empty interface named for AppealSheet; it declares no members.
 */
package tm.jan.beletvideo.ui.sheets;

public interface AppealSheet_GeneratedInjector {
}
