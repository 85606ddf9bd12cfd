package app.fare

/** A fare line of a driver search card: its text, and the part of it from which it is shown bold. */
data class FareSummary(
    val text: String = "",
    val highlightedText: String = "",
)
