/*
 * Three constants, naming a channel, a category and a content type.
 */
package tm.jan.beletvideo.enums

enum class FilterSubs {
    CHANNEL, CATEGORY, CONTENT_TYPE
}
