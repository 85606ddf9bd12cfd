/*
 * Caches one pre-booking while it is edited. getCurrentBooking loads it once, by bookingId or as
 * the wrapped repository's current booking; updateBooking only replaces the cached copy; save
 * sends that copy to the backend and maps its error codes to SaveResult cases.
 */
package app.prebooking

import booking.BookingDraft
import booking.BookingPage
import booking.BookingRepository
import booking.BookingsType
import bookingresult.BookingResult
import com.belronex.core.domain.model.address.DomainAddress
import network.NetworkResult
import network.Provider
import errormapping.toAppError
import result.PaymentOutcome
import result.Result
import ui.SaveResult

/**
 * The pre-booking [bookingId] (without one, [bookings]' current booking, the pre-booking just
 * placed) while it is edited: read once from [bookings], then changed here (date, addresses,
 * offer, flight) until [save] sends it to the backend.
 */
class EditedPrebookingRepository(
    private val bookings: BookingRepository,
    private val api: Provider<PrebookingApi>,
    private val bookingId: String?,
) : BookingRepository {
    /**
     * Null until the first successful read or update; once set, every later getCurrentBooking
     * returns it instead of reloading.
     */
    private var draft: BookingDraft? = null

    override suspend fun getCurrentBooking(): BookingResult {
        draft?.let { return BookingResult.PlacedBooking(it) }
        // Only a PlacedBooking result is cached; any other result is returned as is and leaves
        // draft null, so the next call asks again.
        if (bookingId == null) return bookings.getCurrentBooking().also { current -> draft = (current as? BookingResult.PlacedBooking)?.data }
        return when (val read = bookings.getBooking(bookingId)) {
            is Result.Success -> BookingResult.PlacedBooking(read.data).also { draft = read.data }
            is Result.Error -> BookingResult.Error(read.error)
        }
    }

    /**
     * Local only: the backend sees the change when save runs.
     */
    override suspend fun updateBooking(draft: BookingDraft): PaymentOutcome {
        this.draft = draft
        return PaymentOutcome.EmptyOutcome
    }

    override suspend fun getBookings(type: BookingsType, page: Int, pageSize: Int): Result<BookingPage> =
        bookings.getBookings(type, page, pageSize)

    override suspend fun getBooking(bookingId: String): Result<BookingDraft> = bookings.getBooking(bookingId)

    /** Sends the edited pickup time and addresses to the backend; a refusal as its error code names it. */
    suspend fun save(): SaveResult {
        val edited = draft ?: return SaveResult.Error()
        // Without bookingId the draft's own id is used; with neither, save fails without calling
        // the backend.
        val id = bookingId ?: edited.id ?: return SaveResult.Error()
        // A null pickup time or address is sent as a null value, and missing vias as an empty
        // list.
        val body = mapOf(
            "pickupTime" to edited.pickupTime?.toOffsetDateTime()?.toString(),
            "pickup" to edited.pickup?.toBody(),
            "destination" to edited.destination?.toBody(),
            "vias" to edited.vias.orEmpty().map { it.toBody() },
        )
        // For example, the error code NO_COVERAGE yields SaveResult.NoCoverage; codes not listed
        // keep the mapped error inside SaveResult.Error.
        return when (val sent = api.safeCall { api.value.update(id, body) }) {
            is NetworkResult.Success -> SaveResult.Success
            is NetworkResult.Error -> sent.error.toAppError().let { error ->
                when (error.code) {
                    "PREBOOKING_TOO_SOON", "PREBOOKING_TOO_FAR", "INVALID_BOOKING_DATE" -> SaveResult.DateError
                    "NO_COVERAGE" -> SaveResult.NoCoverage
                    "DUPLICATED_PREBOOK" -> SaveResult.Duplicate
                    else -> SaveResult.Error(error)
                }
            }
        }
    }

    private fun DomainAddress.toBody() =
        mapOf("address" to description, "latitude" to coordinates?.latitude, "longitude" to coordinates?.longitude)
}
