package app.listener

/** The source of the address suggestions (app.places.SuggestionSource) under the name this package's callers use. */
typealias AddressSuggestionListener = app.places.SuggestionSource
