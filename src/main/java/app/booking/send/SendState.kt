package app.booking.send

/** The pre-booking edit's vehicle type (vehicles.VehicleTypeState) under the name ChatContentAction uses. */
typealias SendState = vehicles.VehicleTypeState
