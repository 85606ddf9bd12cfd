package app.ride.model

/** A part of the address search's list (app.search.SearchSection) under the name this package's callers use. */
typealias SearchSection = app.search.SearchSection
