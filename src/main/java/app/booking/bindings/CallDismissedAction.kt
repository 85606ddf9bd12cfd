/*
 * Returns a lambda that calls onCallDismissed on the receiving navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.CallDismissedAction(): () -> Unit = { onCallDismissed() }
