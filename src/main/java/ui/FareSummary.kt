package ui

/** [app.fare.FareSummary], under the name this package's callers use. */
typealias FareSummary = app.fare.FareSummary
