/*
 * Each wrapper builds a suspend lambda around the real navigator step and starts it on the given
 * continuation without interception, so the step runs at once on the caller's thread until it
 * first suspends. The wrappers share one helper and differ only in the step and its arguments.
 */
package app.booking.bindings

import driver.DriverFlowNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import navigation.AddressFlowNavigator

/*
 * The navigators' suspending steps in the form the function references here call them: with the
 * caller's continuation as the last argument, returning the step's result or the suspended marker.
 */

@Suppress("UNCHECKED_CAST")
private fun (suspend () -> Unit).callWith(continuation: Continuation<*>): Any? =
    startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/**
 * Inside the lambda the call resolves to the navigator's own member, which has no continuation
 * parameter, so the wrapper does not call itself.
 */
internal fun AddressFlowNavigator.goToDatePicker(from: ZonedDateTime, to: ZonedDateTime, continuation: Continuation<*>) =
    suspend { goToDatePicker(from, to) }.callWith(continuation)

internal fun AddressFlowNavigator.goToTimePicker(time: ZonedDateTime, continuation: Continuation<*>) =
    suspend { goToTimePicker(time) }.callWith(continuation)

/**
 * Returns Unit when the step finishes without suspending; otherwise the continuation is resumed
 * later with the step's result.
 */
internal fun AddressFlowNavigator.onBackFromPaymentAuthorizationPressed(continuation: Continuation<*>) =
    suspend { onBackFromPaymentAuthorizationPressed() }.callWith(continuation)

internal fun AddressFlowNavigator.onBookingConfirmed(continuation: Continuation<*>) =
    suspend { onBookingConfirmed() }.callWith(continuation)

internal fun DriverFlowNavigator.end(continuation: Continuation<*>) = suspend { end() }.callWith(continuation)

internal fun DriverFlowNavigator.updateElnoViaStep(continuation: Continuation<*>) =
    suspend { updateElnoViaStep() }.callWith(continuation)

/**
 * The unchecked cast ignores the continuation's declared type; it is resumed with Unit.
 */
internal fun DriverFlowNavigator.goToStoreRatingPrompt(continuation: Continuation<*>) =
    suspend { goToStoreRatingPrompt() }.callWith(continuation)
