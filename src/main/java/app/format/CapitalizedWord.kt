package app.format

import java.util.Locale

/** Starts a word with a capital letter ("mars" gives "Mars"); the rest stays as it is. */
class CapitalizedWord : WordTransform {
    override fun transform(word: String): String = word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
