package app.places

/** Where the address suggestions come from; Google's are shown with its logo. */
enum class SuggestionSource {
    GOOGLE,
}
