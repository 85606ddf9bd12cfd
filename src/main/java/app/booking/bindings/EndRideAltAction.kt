/*
 * Returns a suspending lambda that calls end on the receiving navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.EndRideAltAction(): suspend () -> Unit = { end() }
