package app.repository

import app.bookingmodel.DriverInfo
import app.driver.DriverRef
import booking.BookingDraft
import result.Result

/** The passenger's ride under way, as the ride tracking screens follow it. */
interface RideRepository {
    /** The current ride: its status, its driver's reference once one is assigned, the expected wait. */
    suspend fun getRide(): Result<BookingDraft>

    /** The driver [ref]: names, phone number, vehicle. */
    suspend fun getDriver(ref: DriverRef): Result<DriverInfo>
}
