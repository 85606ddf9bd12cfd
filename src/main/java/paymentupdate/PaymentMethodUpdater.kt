package paymentupdate

import booking.BookingDraft
import result.PaymentOutcome

/** Sends a changed booking, such as one with a new payment method, to be kept as the current booking. */
interface PaymentMethodUpdater {
    suspend fun update(draft: BookingDraft): PaymentOutcome
}
