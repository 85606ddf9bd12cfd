package app.driver

/** What the pair and pay offer shows of the driver and vehicle. */
data class DriverVehicleInfoUiStateAlias(val driverName: String? = null, val vehicleDescription: String? = null)
