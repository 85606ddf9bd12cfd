package app.savedate

/** The pre-booking's latest date ([maxdate.GetMaxDateUseCase]), which the date sheet's subclass hands in under this name. */
typealias SaveDateUseCase = maxdate.GetMaxDateUseCase
