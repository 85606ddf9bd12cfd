package app.fare

/** A fare line of a driver search card: its text, and the part of it from which it is shown bold. */
data class FareSummary(
    val text: String = "",
    val highlightedText: String = "",
) {
    /** The driver search's status lines name the bold part [tags]. */
    constructor(text: String = "", tags: CharSequence) : this(text, tags.toString())

    /** The payment authorization's card names the bold part [separator]. */
    constructor(text: String = "", separator: CharSequence, @Suppress("UNUSED_PARAMETER") unit: Unit = Unit) :
        this(text, separator.toString())

    /** [highlightedText], as the payment authorization screen reads it. */
    val separator: String get() = highlightedText
}
