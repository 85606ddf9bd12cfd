/*
 * Returns a lambda that passes its string to callDriver and returns that call's result.
 */
package app.booking.bindings

import com.belronex.core.result.EmptyResult
import driver.DriverFlowNavigator

internal fun DriverFlowNavigator.CallDriverAction(): (String) -> EmptyResult = { callDriver(it) }
