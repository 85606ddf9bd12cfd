package app.offer

import app.payment.DomainBusinessSolutionPayment
import app.payment.DomainGooglePay
import app.payment.DomainPaymentMethod
import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import result.Result
import storage.KeyValueStore

/**
 * The offer sheet's payment prompts. Google Pay is offered once, while it is ready on the phone
 * ([googlePay]; none when it is not there) and the booking does not pay with it already. A business
 * account's payment is asked to be confirmed until the passenger ticks "don't ask again". Both
 * answers are kept in [store].
 */
class OfferPaymentPrompts(
    private val bookings: BookingRepository,
    private val store: KeyValueStore,
    private val googlePay: app.payment.googlepay.PaymentRepository?,
) : NativePayRepository, BusinessPaymentRepository {

    override suspend fun checkAvailable(): Result<Boolean> {
        val ready = googlePay?.isPaymentEnabled() ?: false
        val prompted = store.get(GOOGLE_PAY_PROMPTED) != null
        val paysWithGooglePay = bookings.currentDraft()?.paymentMethod is DomainGooglePay
        return Result.Success(ready && !prompted && !paysWithGooglePay)
    }

    override suspend fun markDialogRequested(requested: Boolean) =
        store.put(GOOGLE_PAY_PROMPTED, if (requested) true.toString() else null)

    override suspend fun fetchPaymentMethod(intentData: String?): Result<DomainPaymentMethod> =
        if (intentData.isNullOrEmpty()) Result.Error(AppError("no payment data from Google Pay")) else Result.Success(DomainGooglePay())

    override suspend fun needsAcknowledgement(): Boolean =
        bookings.currentDraft()?.paymentMethod is DomainBusinessSolutionPayment && store.get(BUSINESS_PAYMENT_ACKNOWLEDGED) == null

    override suspend fun acknowledge(acknowledged: Boolean) {
        if (acknowledged) store.put(BUSINESS_PAYMENT_ACKNOWLEDGED, true.toString())
    }

    private companion object {
        const val GOOGLE_PAY_PROMPTED = "GOOGLE_PAY_PROMPTED"
        const val BUSINESS_PAYMENT_ACKNOWLEDGED = "BUSINESS_PAYMENT_ACKNOWLEDGED"
    }
}
