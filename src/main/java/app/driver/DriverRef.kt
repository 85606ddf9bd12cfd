package app.driver

/** The driver a booking is assigned to, by the backend's id; [app.repository.RideRepository.getDriver] loads them. */
data class DriverRef(val id: String)
