/*
 * Saves an ETA by fetching the current booking draft, setting its eta and passing the draft to the
 * updater, whose outcome is returned. Any non-success fetch returns a failure outcome instead.
 */
package app.booking.eta

import app.bookingeta.BookingEta
import app.bookingsource.CurrentBookingSource
import app.bookingupdate.BookingUpdater
import app.error.AppError
import app.fetch.FetchResult
import result.PaymentOutcome

class SaveBookingEtaUseCase(
    val repository: CurrentBookingSource,
    val updater: BookingUpdater
) : EtaSaver {
    override suspend fun saveEta(etaSeconds: Int?): PaymentOutcome {
        return when (val fetched = repository.getCurrentBooking()) {
            is FetchResult.Success -> {
                val updated = fetched.draft
                // A null etaSeconds clears the eta; a value such as 300 is wrapped as
                // BookingEta(300).
                updated.eta = etaSeconds?.let { BookingEta(it) }
                updater.updateBooking(updated)
            }
            else -> PaymentOutcome.OutcomeFailure(AppError("Unable to fetch current booking."))
        }
    }
}
