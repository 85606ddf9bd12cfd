/*
 * Returns a lambda that calls onSetTipDismissed on the receiving navigator.
 */
package app.booking.bindings

import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.SetTipDismissedAction(): () -> Unit = { onSetTipDismissed() }
