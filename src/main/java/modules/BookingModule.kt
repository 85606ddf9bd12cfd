package modules

import booking.BookingNetworkRepository
import booking.BookingRepository
import tf.BookingApi
import ye.Provider

/**
 * The passenger's current booking.
 */
class BookingModule {
    /** Over the client of app.module.ApiClientModuleC. */
    fun bookingRepository(bookingApi: Provider<BookingApi>): BookingRepository = BookingNetworkRepository(bookingApi)
}
