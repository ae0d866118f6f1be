/*
 * List entry that holds a preformatted date string, tagged with ListItem type 0.
 */
package tm.jan.beletvideo.ui.stateModel

class DateItem(val date: String) : ListItem(type = 0)
