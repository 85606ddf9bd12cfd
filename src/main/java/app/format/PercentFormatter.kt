package app.format

/** A percentage formatter (IntegerFormatter) under the name the offer sheet uses. */
typealias PercentFormatter = IntegerFormatter
