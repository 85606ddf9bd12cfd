/*
 * Tracks a tip selection event that matches the current ride status. Assigned and arrived each get
 * their own event, and any other status or no booking sends nothing.
 */
package app.driverdetails

import app.bookingmodel.RideStatus
import app.common.track
import app.driverevents.TipSelectedDriverArrived
import app.driverevents.TipSelectedDriverAssigned

suspend fun DriverDetailsViewModel.onTipSelected() {
    when (booking?.status) {
        RideStatus.AssignedDriver -> track(dispatcher, TipSelectedDriverAssigned)
        RideStatus.DriverArrived -> {
            track(dispatcher, TipSelectedDriverArrived)
        }
        else -> {}
    }
}
