/*
 * Holds a genre title, empty by default, and passes 2 to ExploreItem.
 */
package tm.jan.beletvideo.ui.stateModel

class MoreItem(val genreTitle: String = "") : ExploreItem(2)
