package vehicle

/** The pre-booking edit's vehicle type (vehicles.VehicleTypeState) under the name BookingScreensKt uses. */
typealias VehicleTypeUiModel = vehicles.VehicleTypeState
