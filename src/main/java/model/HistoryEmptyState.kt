package model

/** The history page's empty state (history.HistoryEmptyState) under the name this package's callers use. */
typealias HistoryEmptyState = history.HistoryEmptyState
