/*
 * Sets a payment method on the current booking, but only while it is a NotPlacedBooking. The
 * method is written onto the booking data, a reusable method's data-source key is saved to the
 * store, and the updater's outcome is returned.
 */
package domain.paymentmethod

import app.payment.DomainPaymentMethod
import app.payment.getDataSourceKey
import app.payment.isReusableMethod
import booking.BookingRepository
import bookingresult.BookingResult
import errors.AppError
import paymentstore.PaymentMethodStore
import paymentupdate.PaymentMethodUpdater
import result.PaymentOutcome

class SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(
    private val bookingRepository: BookingRepository,
    private val paymentMethodUpdater: PaymentMethodUpdater,
    private val paymentMethodStore: PaymentMethodStore,
) : PaymentMethodSetter {

    override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: DomainPaymentMethod): PaymentOutcome {
        val bookingResult = bookingRepository.getCurrentBooking()

        return when (bookingResult) {
            is BookingResult.NotPlacedBooking -> {
                bookingResult.data.paymentMethod = paymentMethod

                if (isReusableMethod(paymentMethod)) {
                    paymentMethodStore.save(getDataSourceKey(paymentMethod))
                }

                // This runs after the assignment above, so the update carries the new method, and
                // its outcome becomes the result.
                paymentMethodUpdater.update(bookingResult.data)
            }
            else -> {
                // Any other booking result fails, and neither the booking nor the store is
                // touched.
                PaymentOutcome.Error(AppError("Can only set a payment method on a NotPlacedBooking"))
            }
        }
    }
}
