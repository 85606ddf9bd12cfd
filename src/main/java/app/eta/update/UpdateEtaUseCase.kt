package app.eta.update

/** Saves the booking's ETA (app.booking.eta.EtaSaver) under the name the offer sheet takes it. */
typealias UpdateEtaUseCase = app.booking.eta.EtaSaver
