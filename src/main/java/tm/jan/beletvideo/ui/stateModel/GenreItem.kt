/*
 * Explore entry carrying a genre title, which defaults to empty, tagged with type 0.
 */
package tm.jan.beletvideo.ui.stateModel

class GenreItem(
    val genreTitle: String? = ""
) : ExploreItem(type = 0)
