package booking

import app.bookingeta.BookingEta
import app.payment.DomainCash
import app.payment.DomainGooglePay
import app.payment.getDataSourceKey
import com.belronex.core.domain.model.payment.DomainCard
import paymentupdate.PaymentMethodUpdater
import bookingresult.BookingResult
import com.belronex.core.data.model.booking.network.BookingResponse
import errormapping.toAppError
import errors.AppError
import mapping.CoordinateSource
import mapping.toAddressResponse
import mapping.toDomainAddress
import network.NetworkResult
import network.Provider
import result.PaymentOutcome
import tf.BookingApi
import java.time.ZonedDateTime

/**
 * The current booking, kept at the backend: every read fetches it and every update sends it. The
 * backend holds an empty booking until the first update; a booking with a status has been placed.
 */
class BookingNetworkRepository(private val api: Provider<BookingApi>) : BookingRepository, PaymentMethodUpdater {

    override suspend fun getCurrentBooking(): BookingResult =
        when (val response = api.safeCall { api.service.getCurrentBooking() }) {
            is NetworkResult.Success -> response.data?.toDraft()?.let { draft ->
                if (draft.status == null) BookingResult.NotPlacedBooking(draft) else BookingResult.PlacedBooking(draft)
            }
                ?: BookingResult.Error(AppError("network error - unexpected null response body"))
            is NetworkResult.Error -> BookingResult.Error(toAppError(response.throwable))
        }

    override suspend fun updateBooking(draft: BookingDraft): PaymentOutcome =
        when (val response = api.safeCall { api.service.updateBooking(draft.toResponse()) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }

    /** A booking with a new payment method is kept as the current booking, as any update is. */
    override suspend fun update(draft: BookingDraft): PaymentOutcome = updateBooking(draft)

    private fun BookingResponse.toDraft() = BookingDraft(
        pickup = pickup?.toDomainAddress(CoordinateSource.BOOKING),
        destination = destination?.toDomainAddress(CoordinateSource.BOOKING),
        vias = vias?.map { it.toDomainAddress(CoordinateSource.BOOKING) },
        pickupTime = pickupTime?.let(ZonedDateTime::parse),
        eta = eta?.let(::BookingEta),
        status = status?.let { name -> BookingStatus.entries.firstOrNull { it.name == name } },
        paymentMethod = paymentMethod?.let { key ->
            when (key) {
                DomainCash().id -> DomainCash()
                DomainGooglePay().id -> DomainGooglePay()
                else -> DomainCard(id = key, dataSourceId = key)
            }
        },
    )

    private fun BookingDraft.toResponse() = BookingResponse(
        status = status?.name,
        pickup = pickup?.toAddressResponse(),
        destination = destination?.toAddressResponse(),
        vias = vias?.map { it.toAddressResponse() },
        pickupTime = pickupTime?.toOffsetDateTime()?.toString(),
        eta = eta?.minutes,
        paymentMethod = paymentMethod?.let(::getDataSourceKey),
    )
}
