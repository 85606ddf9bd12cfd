/*
 * No-argument action that forwards to the view model's requestCancellation.
 */
package app.driverdetails

class RequestCancellationFunction(private val receiver: DriverDetailsViewModel): () -> Unit {
    override fun invoke() = receiver.requestCancellation()
}
