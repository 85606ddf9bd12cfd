package booking.delivery

import bookingdate.GetBookingDateUseCase
import features.FeatureFlag

// The delivery order form's calls under the names it makes them.

/** [FeatureFlag.get]. */
suspend fun <T> FeatureFlag<T>.fetch(): T = get()

/** [GetBookingDateUseCase.fetch]: the time the delivery is scheduled at; an error for as soon as possible. */
suspend fun GetBookingDateUseCase.getBookingDate() = fetch()

/** [jk.PaymentRepository.fetchPaymentMethod]: the current booking's payment method, else the default. */
suspend fun jk.PaymentRepository.getPaymentMethod() = fetchPaymentMethod()
