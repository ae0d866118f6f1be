/*
 * Content kinds as constants; ALL is declared first, so its ordinal is zero.
 */
package tm.jan.beletvideo.enums

enum class ContentType {
    ALL, FILMLER, FILMLERDENBOLEKLER, GOLGALAR, KONSERTLER, LYETGURAMALAR, PREMYERALAR
}
