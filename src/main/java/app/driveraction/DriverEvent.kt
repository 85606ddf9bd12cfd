package app.driveraction

/** Something about the ride's driver that the driver details screen acts on once. */
sealed class DriverEvent {
    /** The driver's phone number is to be dialled. */
    data class Call(val phoneNumber: String) : DriverEvent()
}
