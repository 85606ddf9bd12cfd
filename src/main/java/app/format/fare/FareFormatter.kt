package app.format.fare

/** The fare formatter (fare.FareFormatter) under the name the offer sheet uses. */
typealias FareFormatter = fare.FareFormatter
