/*
 * Returns a suspending lambda that calls goToAssigningDriverCancellationReasons on the receiving
 * navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.AssigningDriverCancellationReasonsAction(): suspend () -> Unit =
    { goToAssigningDriverCancellationReasons() }
