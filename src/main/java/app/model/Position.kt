package app.model

/** Where a map bubble's dot sits: above or below its button. */
enum class Position {
    TOP,
    BOTTOM,
}
