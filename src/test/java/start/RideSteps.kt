package start

import app.booking.coordinator.PlaceBookingCoordinatorImpl
import app.di.AppComponent
import kotlinx.coroutines.runBlocking

/**
 * The ride's tests start from a placed booking (the offer sheet's booking is OfferSheetTest's): a
 * booking from King's Cross to the British Museum is placed at the backend stand-in, and the
 * booking flow is told that it is confirmed (AddressFlowNavigator.onBookingConfirmed), as the sheet
 * does, which opens the driver search.
 */
fun AppDriver.confirmBooking() {
    // The home map saves its draft (the pickup where the passenger is) first.
    steady()
    backend.bookingHost.place(
        mapOf(
            "status" to "SEARCHING_DRIVER",
            "pickup" to mapOf("address" to "King's Cross Station, Euston Road, London", "latitude" to 51.5308, "longitude" to -0.1238),
            "destination" to mapOf("address" to "British Museum, Great Russell Street, London", "latitude" to 51.5194, "longitude" to -0.1270),
        )
    )
    val coordinator = AppComponent.of(activity).addressFlowNavigator() as PlaceBookingCoordinatorImpl
    runBlocking { coordinator.onBookingConfirmed() }
    settle()
}
