package app.payment.selection

import app.payment.PaymentMethod
import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import result.DataResult

/** The current booking's payment method; an error while it has none. */
class GetPaymentMethodUseCase(private val bookings: BookingRepository) {
    suspend operator fun invoke(): DataResult<PaymentMethod> =
        bookings.currentDraft()?.paymentMethod?.let { DataResult.Success(it) }
            ?: DataResult.Error(AppError("no payment method"))
}
