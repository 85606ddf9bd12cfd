package locationfailure

import currentlocation.CurrentLocationUseCase

/**
 * What follows a location the app could not use (no address was found there): the location held
 * is forgotten, so that the next look-up asks the device anew.
 */
class LocationFailureUseCase(private val currentLocation: CurrentLocationUseCase) {
    fun execute() = currentLocation.forget()
}
