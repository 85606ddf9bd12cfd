package app.di

/**
 * Holds either a resource id or a literal string; both default to null.
 */
abstract class DialogContent(
    val inputResId: Int? = null,
    val input: String? = null
)
