/*
 * Returns a suspending lambda that calls goToWaitingConfirmationCancellationReasons on the
 * receiving navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.WaitingConfirmationCancellationReasonsAction(): suspend () -> Unit =
    { goToWaitingConfirmationCancellationReasons() }
