/*
 * Open base class carrying an integer type tag that subclasses set.
 */
package tm.jan.beletvideo.ui.stateModel

open class ListItem(val type: Int)
