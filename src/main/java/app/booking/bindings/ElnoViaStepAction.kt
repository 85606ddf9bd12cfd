/*
 * Returns a suspending lambda that calls updateElnoViaStep on the receiving navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.ElnoViaStepAction(): suspend () -> Unit = { updateElnoViaStep() }
