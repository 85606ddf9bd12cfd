/*
 * Returns a lambda that calls goToFinalization on the receiving navigator.
 */
package app.booking.bindings

import finalization.FinalizationNavigator

internal fun FinalizationNavigator.FinalizationAction(): () -> Unit = {
    goToFinalization()
}
