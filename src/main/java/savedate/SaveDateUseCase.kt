package savedate

import app.prebooking.PrebookingApi
import booking.BookingRepository
import booking.currentDraft
import errormapping.toAppError
import errors.AppError
import java.time.ZonedDateTime
import network.NetworkResult
import network.Provider
import result.PaymentOutcome

/**
 * Sets the current booking's pickup time: a time the backend's pre-booking window refuses is not
 * kept; null books as soon as possible again.
 */
class SaveDateUseCase(private val api: Provider<PrebookingApi>, private val bookings: BookingRepository) {
    suspend operator fun invoke(date: ZonedDateTime?): PaymentOutcome {
        if (date != null) {
            val checked = api.safeCall { api.value.validate(mapOf("pickupTime" to date.toOffsetDateTime().toString())) }
            if (checked is NetworkResult.Error) return PaymentOutcome.Error(checked.error.toAppError())
        }
        val draft = bookings.currentDraft() ?: return PaymentOutcome.Error(AppError("Unable to fetch current booking."))
        draft.pickupTime = date
        return bookings.updateBooking(draft)
    }
}
