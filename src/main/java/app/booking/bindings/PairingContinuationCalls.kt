package app.booking.bindings

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import presentation.view.BookingScreenView

/*
 * The pairing navigator's suspending steps in the form the function references here call them: with
 * the caller's continuation as the last argument, returning the step's result or the suspended marker.
 */

@Suppress("UNCHECKED_CAST")
internal fun BookingScreenView.confirmPayment(continuation: Continuation<*>): Any? =
    suspend { confirmPayment() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

@Suppress("UNCHECKED_CAST")
internal fun BookingScreenView.onPairingInfoSelectionDismissed(continuation: Continuation<*>): Any? =
    suspend { onPairingInfoSelectionDismissed() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
