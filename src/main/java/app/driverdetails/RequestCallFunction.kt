/*
 * Call action that tracks CallRequested asynchronously, then invokes the view model's onCall
 * callback.
 */
package app.driverdetails

import app.common.trackAsync
import app.driverevents.CallRequested

class RequestCallFunction(private val receiver: DriverDetailsViewModel) : () -> Unit {
    override fun invoke() {
        trackAsync(receiver, receiver.dispatcher, CallRequested)
        receiver.onCall()
    }
}
