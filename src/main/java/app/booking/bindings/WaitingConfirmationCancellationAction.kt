/*
 * Returns a lambda that calls goToWaitingConfirmationCustomCancellationReason on the receiving
 * navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.WaitingConfirmationCancellationAction(): () -> Unit =
    { goToWaitingConfirmationCustomCancellationReason() }
