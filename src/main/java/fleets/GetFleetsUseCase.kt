package fleets

/** The fleets for a booking's route (app.fleets.GetFleetsUseCase) under the name this package's callers use. */
typealias GetFleetsUseCase = app.fleets.GetFleetsUseCase
