package app.base

/** The fleets of the offer sheet were reset. */
object FleetsResetSignal
