package app.format

/** A date-time formatter (TimeFormatter) under the name the offer sheet uses. */
typealias DateFormatter = TimeFormatter
