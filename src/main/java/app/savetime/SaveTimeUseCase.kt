package app.savetime

/** Saves the booking's pickup time ([savedate.SaveDateUseCase]), under the name the date sheet's subclass hands it in. */
typealias SaveTimeUseCase = savedate.SaveDateUseCase
