package bindings

import booking.BookingNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import payment.PaymentFlowNavigator

/*
 * The navigators' suspending steps in the form the function references here call them: with the
 * caller's continuation as the last argument, returning the step's result or the suspended marker.
 */

@Suppress("UNCHECKED_CAST")
private fun (suspend () -> Unit).callWith(continuation: Continuation<*>): Any? =
    startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

internal fun BookingNavigator.goToDatePicker(from: ZonedDateTime, to: ZonedDateTime, continuation: Continuation<*>) =
    suspend { goToDatePicker(from, to) }.callWith(continuation)

internal fun BookingNavigator.goToTimePicker(time: ZonedDateTime, continuation: Continuation<*>) =
    suspend { goToTimePicker(time) }.callWith(continuation)

internal fun PaymentFlowNavigator.onStepCompleted(continuation: Continuation<*>) =
    suspend { onStepCompleted() }.callWith(continuation)
