package app.analytics

/** Attributes of a screen that analytics is told of, by name. */
typealias ScreenAttributes = Map<String, Any?>
