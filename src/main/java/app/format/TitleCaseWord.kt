package app.format

import java.util.Locale

class TitleCaseWord(val viewModel: BookingViewModel) : (String) -> String {
    override fun invoke(word: String): String =
        when {
            // Empty and one-character words skip this branch and are lowercased, so "A" becomes
            // "a".
            word.length > 1 -> {
                val afterFirst = word[0].isLetter() && !word[1].isLetter()
                val isPunctuationOrSymbol = !word[0].isLetter()
                // Words starting with a non-letter, or a letter followed by a non-letter, stay as they are
                if (afterFirst || isPunctuationOrSymbol) {
                    word
                } else {
                    // For example "hELLO" becomes "Hello".
                    word[0].uppercase(Locale.ROOT) + word.substring(1).lowercase(Locale.ROOT)
                }
            }
            else -> word.lowercase(Locale.ROOT)
        }
}
