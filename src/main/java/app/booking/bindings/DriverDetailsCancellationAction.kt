/*
 * Returns a lambda that calls goToDriverDetailsCustomCancellationReason on the receiving
 * navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.DriverDetailsCancellationAction(): () -> Unit =
    { goToDriverDetailsCustomCancellationReason() }
