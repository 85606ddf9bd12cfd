package searchsection

/** The address search's list parts (app.search) under the names this package's callers use. */
typealias SearchSection = app.search.SearchSection
typealias HeaderSection = app.search.HeaderSection
typealias ItemSection = app.search.ItemSection
