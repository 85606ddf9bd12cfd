/*
 * Declares a transformation that maps a single word to a new string.
 */
package app.format

interface WordTransform {
    fun transform(word: String): String
}
