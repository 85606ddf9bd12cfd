/*
 * Keeps the passenger's current booking at the backend through BookingApi. Each call goes through
 * the provider's safeCall, and a NetworkResult.Error is turned into an AppError. Reads map the
 * response into a BookingDraft. Updates build a BookingResponse from the draft and send it. A
 * payment method change takes the same path as any other booking update.
 */
package booking

import app.payment.getDataSourceKey
import bookingresult.BookingResult
import com.belronex.core.data.model.booking.network.BookingResponse
import errormapping.toAppError
import fleet.toOfferResponse
import fleet.toResponse
import errors.AppError
import mapping.BookingMapper
import mapping.toAddressResponse
import network.NetworkResult
import network.Provider
import paymentupdate.PaymentMethodUpdater
import result.PaymentOutcome
import result.Result
import tf.BookingApi

/**
 * The current booking, kept at the backend: every read fetches it and every update sends it. The
 * backend holds an empty booking until the first update; a booking with a status has been placed.
 */
class BookingNetworkRepository(private val api: Provider<BookingApi>) : BookingRepository, PaymentMethodUpdater {

    /**
     * An empty body becomes an Error with a fixed message. Otherwise the status decides the case:
     * a draft with no status is NotPlacedBooking, and any status makes it PlacedBooking.
     */
    override suspend fun getCurrentBooking(): BookingResult =
        when (val response = api.safeCall { api.service.getCurrentBooking() }) {
            is NetworkResult.Success -> response.data?.toDraft()?.let { draft ->
                if (draft.status == null) BookingResult.NotPlacedBooking(draft) else BookingResult.PlacedBooking(draft)
            }
                ?: BookingResult.Error(AppError("network error - unexpected null response body"))
            is NetworkResult.Error -> BookingResult.Error(toAppError(response.throwable))
        }

    /**
     * The type goes out as its lowercased name, so UPCOMING is sent as "upcoming". An empty body
     * gives an Error rather than an empty page.
     */
    override suspend fun getBookings(type: BookingsType, page: Int, pageSize: Int): Result<BookingPage> =
        when (val response = api.safeCall { api.service.getBookings(type.name.lowercase(), page, pageSize) }) {
            is NetworkResult.Success -> response.data?.let { Result.Success(it.toPage()) } ?: Result.Error(AppError("no bookings page"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * An empty body gives an Error that names the requested id.
     */
    override suspend fun getBooking(bookingId: String): Result<BookingDraft> =
        when (val response = api.safeCall { api.service.getBooking(bookingId) }) {
            is NetworkResult.Success -> response.data?.let { Result.Success(it.toDraft()) } ?: Result.Error(AppError("no booking $bookingId"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * Any successful response gives EmptyOutcome, whatever the body holds. The draft is sent only
     * through toResponse, so its other fields never reach the backend.
     */
    override suspend fun updateBooking(draft: BookingDraft): PaymentOutcome =
        when (val response = api.safeCall { api.service.updateBooking(draft.toResponse()) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }

    /** A booking with a new payment method is kept as the current booking, as any update is. */
    override suspend fun update(draft: BookingDraft): PaymentOutcome = updateBooking(draft)

    private fun BookingResponse.toDraft() = BookingMapper.toBooking(this)

    /**
     * Only these fields are written. Pricing, trip, payment metadata, driver, waiting time and
     * estimate are left out. Status goes by its enum name, and times are sent as offset date-time
     * text, so the zone region is dropped.
     */
    private fun BookingDraft.toResponse() = BookingResponse(
        offer = offer?.toOfferResponse(), promoCode = promoCode?.toResponse(), notes = notes, customFields = customFields, id = id, reference = reference,
        status = status?.name,
        pickup = pickup?.toAddressResponse(),
        destination = destination?.toAddressResponse(),
        vias = vias?.map { it.toAddressResponse() },
        pickupTime = pickupTime?.toOffsetDateTime()?.toString(),
        eta = eta?.minutes,
        paymentMethod = paymentMethod?.let(::getDataSourceKey),
        flightInfo = flightInfo?.let {
            // The flight's arrival time is written the same way as the pickup time; a null arrival
            // time is sent as null.
            app.prebooking.FlightResponse(it.flightNumber, it.airlineName, it.arrivalTime?.toOffsetDateTime()?.toString(), it.terminal)
        },
    )
}
