/*
 * Reads the current booking's custom fields from the offers API and writes their values onto the
 * current draft, which the booking repository then updates; the same object also serves as the
 * ScheduleRepository and TripNotifier.
 */
package tripsearch

import booking.BookingRepository
import booking.currentDraft
import errormapping.toAppError
import errors.AppError
import fleet.OffersApi
import network.NetworkResult
import network.Provider
import result.PaymentOutcome
import result.Result
import schedule.ScheduleRepository
import tripnotify.TripNotifier

/** The custom fields the backend asks of the current booking; their values are kept on the booking. */
class BookingCustomFieldsRepository(
    private val api: Provider<OffersApi>,
    private val bookings: BookingRepository,
) : TripSearchRepository, ScheduleRepository, TripNotifier {

    /**
     * Fields without an id are dropped; a missing label falls back to the id, a null required flag
     * means optional and a null value becomes empty.
     */
    override suspend fun getCustomFields(): Result<List<CustomField>> =
        when (val response = api.safeCall { api.service.getCustomFields() }) {
            is NetworkResult.Success -> Result.Success(
                response.data.orEmpty().mapNotNull { field ->
                    field.id?.let { CustomField(it, field.label ?: it, field.required == true, field.value.orEmpty()) }
                }
            )
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * Without a current draft, nothing is sent and an error comes back.
     */
    override suspend fun saveCustomFields(values: Map<String, String>): PaymentOutcome =
        bookings.currentDraft()?.let { draft -> bookings.updateBooking(draft.also { it.customFields = values }) }
            ?: PaymentOutcome.Error(AppError("Unable to fetch current booking."))
}
