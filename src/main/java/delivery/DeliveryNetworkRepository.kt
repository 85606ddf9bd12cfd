/*
 * Answers eight of the delivery flow's interfaces from two sources: the current booking's draft
 * and the backend's deliveries. Reading the addresses or the date, scheduling, the fare and
 * placing a delivery each read the booking again through draft(), so nothing is cached between
 * calls. All time-slot questions go through slots(), which makes one request per day and turns the
 * backend's offset times into zoned times. A refused delivery is sorted into CreateDeliveryResult
 * by the code in the backend's error body.
 */
package delivery

import address.DeliveryAddresses
import address.GetDeliveryAddressesUseCase
import app.availability.AvailabilityUseCase
import app.booking.date.SaveDateUseCase
import app.payment.getDataSourceKey
import booking.BookingDraft
import booking.BookingRepository
import booking.BookingStatus
import bookingdate.GetBookingDateUseCase
import bookingresult.BookingResult
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import errors.AppError
import fare.FareRepository
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import mapping.CoordinateSource
import mapping.toAddressResponse
import mapping.toDomainAddress
import network.NetworkResult
import network.Provider
import order.CreateDeliveryUseCase
import quote.DeliveryFare
import quote.FareType
import result.PaymentOutcome
import result.Result
import retrofit2.HttpException
import submission.CreateDeliveryResult
import timeslot.TimeSlotRepository
import usecase.DeliveryTask
import usecase.DeliveryUseCase

/**
 * The delivery being placed: the current booking (the booking host's, which the delivery order form
 * and its address searches, schedule and payment selector fill) sent to the backend's deliveries,
 * and the time slots the backend has for them.
 */
class DeliveryNetworkRepository(
    private val api: Provider<DeliveryApi>,
    private val bookings: BookingRepository,
) : GetDeliveryAddressesUseCase, FareRepository, CreateDeliveryUseCase, DeliveryUseCase, TimeSlotRepository,
    GetBookingDateUseCase, SaveDateUseCase, AvailabilityUseCase {

    /**
     * A placed and a not-placed booking both yield their draft; an error reading the booking
     * yields null, which each caller turns into its own error.
     */
    private suspend fun draft(): BookingDraft? = when (val booking = bookings.getCurrentBooking()) {
        is BookingResult.NotPlacedBooking -> booking.data
        is BookingResult.PlacedBooking -> booking.data
        is BookingResult.Error -> null
    }

    override suspend fun getAddresses(): Result<DeliveryAddresses> =
        draft()?.let { Result.Success(DeliveryAddresses(it.pickup, it.destination)) } ?: Result.Error(AppError("No current booking"))

    /** The scheduled time; an error for as soon as possible. */
    override suspend fun fetch(): Result<ZonedDateTime> =
        draft()?.pickupTime?.let { Result.Success(it) } ?: Result.Error(AppError("As soon as possible"))

    /** Schedules the delivery at [date]; null delivers it as soon as possible. */
    override suspend fun invoke(date: ZonedDateTime?): PaymentOutcome {
        val draft = draft() ?: return PaymentOutcome.Error(AppError("No current booking"))
        // The draft the repository returned is changed in place and handed back, and
        // updateBooking's outcome is returned unchanged.
        return bookings.updateBooking(draft.apply { pickupTime = date })
    }

    /** The days from [from] to a week on that have delivery time slots. */
    override suspend fun getAvailableDays(from: LocalDate): Result<List<LocalDate>> {
        val days = mutableListOf<LocalDate>()
        // The range is inclusive, so DAYS_AHEAD of 7 asks about eight days, one request each, in
        // order.
        for (offset in 0L..DAYS_AHEAD) {
            // A failed day ends the search with that day's error and drops the days already found.
            when (val slots = slots(from.plusDays(offset))) {
                is Result.Success -> if (slots.data.isNotEmpty()) days += from.plusDays(offset)
                is Result.Error -> return slots
            }
        }
        // The days are in ascending order, and the list is empty when no day has a slot.
        return Result.Success(days)
    }

    override suspend fun getFare(): Result<DeliveryFare> {
        val draft = draft() ?: return Result.Error(AppError("No current booking"))
        val route = DeliveryRouteRequest(draft.pickup?.toAddressResponse(), draft.destination?.toAddressResponse())
        // An unknown charge type returns from getFare at once, inside the let; an empty body gives
        // "No fare".
        return when (val result = api.safeCall { api.service.getFare(route) }) {
            is NetworkResult.Success -> result.body?.let { fare ->
                val type = FARE_TYPES[fare.chargeType] ?: return Result.Error(AppError("Unknown charge type ${fare.chargeType}"))
                Result.Success(DeliveryFare(fare.amount, type, fare.maxAmount))
            } ?: Result.Error(AppError("No fare"))
            is NetworkResult.Error -> Result.Error(AppError(result.error.message))
        }
    }

    override suspend fun createDelivery(): CreateDeliveryResult {
        val draft = draft() ?: return CreateDeliveryResult.Failed(AppError("No current booking"))
        // The pickup time goes as its offset date-time's ISO string, and the payment method as its
        // data-source key; either stays null when the draft has none.
        val request = DeliveryRequest(
            draft.pickup?.toAddressResponse(),
            draft.destination?.toAddressResponse(),
            draft.pickupTime?.toOffsetDateTime()?.toString(),
            draft.paymentMethod?.let(::getDataSourceKey),
        )
        // Any success counts as accepted, and the response body is not read.
        return when (val result = api.safeCall { api.service.createDelivery(request) }) {
            is NetworkResult.Success -> CreateDeliveryResult.Accepted
            is NetworkResult.Error -> refusal(result.error)
        }
    }

    /** The refusal the backend's error code names; any other error fails the delivery. */
    private fun refusal(error: Throwable): CreateDeliveryResult {
        // Only an HttpException carries an error body, so any other failure leaves body and code
        // null.
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        // A body that is not JSON, or lacks the expected shape, gives a null code instead of
        // throwing.
        val code = body?.let { runCatching { JSON.readValue<DeliveryErrorResponse>(it).code }.getOrNull() }
        // An unknown or null code falls to Failed, which carries the raw body when there is one
        // and otherwise the throwable's message.
        return when (code) {
            "PAYMENT_METHOD_REQUIRED" -> CreateDeliveryResult.PaymentMethodRequired
            "CARD_VERIFICATION_REQUIRED" -> CreateDeliveryResult.CardVerificationRequired
            "CAPACITY_REACHED" -> CreateDeliveryResult.CapacityReached
            "NO_COVERAGE" -> CreateDeliveryResult.NoCoverage
            "DUPLICATED_PREBOOK" -> CreateDeliveryResult.DuplicatedPrebook
            "DELIVERY_COUNT" -> CreateDeliveryResult.DeliveryCountError
            "INVALID_BOOKING_DATE" -> CreateDeliveryResult.InvalidBookingDate
            else -> CreateDeliveryResult.Failed(AppError(body ?: error.message))
        }
    }

    /**
     * The status must equal an enum name exactly; an unknown or missing status becomes null rather
     * than an error.
     */
    override suspend fun confirmDelivery(): Result<DeliveryTask> =
        when (val result = api.safeCall { api.service.getCurrentDelivery() }) {
            is NetworkResult.Success -> result.body?.let { delivery ->
                Result.Success(
                    DeliveryTask(
                        BookingStatus.entries.firstOrNull { it.name == delivery.status },
                        delivery.stop?.toDomainAddress(CoordinateSource.BOOKING),
                    )
                )
            } ?: Result.Error(AppError("No delivery"))
            is NetworkResult.Error -> Result.Error(AppError(result.error.message))
        }

    override suspend fun dismiss(): Result<Unit> = when (val result = api.safeCall { api.service.dismissCurrentDelivery() }) {
        is NetworkResult.Success -> Result.Success(Unit)
        is NetworkResult.Error -> Result.Error(AppError(result.error.message))
    }

    /** [time] when one of its day's slots holds it; an error otherwise. */
    override suspend fun checkTimeSlot(time: ZonedDateTime): Result<ZonedDateTime> =
        when (val slots = slots(time.toLocalDate())) {
            is Result.Success -> if (slots.data.any { (start, end) -> !time.isBefore(start) && time.isBefore(end) }) {
                // Each slot is half-open: for a slot from 10:00 to 12:00, 10:00 passes and 12:00
                // fails. Both comparisons use instants, so the zones need not match.
                Result.Success(time)
            } else {
                Result.Error(AppError("$time is outside the delivery time slots"))
            }
            is Result.Error -> slots
        }

    /** The first time from [startTime] to [endTime] that a slot holds; an error when none does. */
    override suspend fun checkTimeRange(startTime: ZonedDateTime, endTime: ZonedDateTime): Result<ZonedDateTime> {
        // Days are walked from startTime's date in its own zone to endTime's date in endTime's
        // zone; an endTime before startTime's day skips the loop.
        var day = startTime.toLocalDate()
        while (!day.isAfter(endTime.toLocalDate())) {
            // Each slot's candidate is the later of its start and startTime. It is kept when it is
            // before the slot's end and not after endTime. With a slot from 9:00 to 11:00 and a
            // range from 10:30 to 12:00, the result is 10:30; a range starting at 8:00 gives 9:00.
            // The first match in the backend's order wins, and it comes back in startTime's zone.
            when (val slots = slots(day)) {
                is Result.Success -> slots.data.firstNotNullOfOrNull { (start, end) ->
                    maxOf(start, startTime.toOffsetDateTime().atZoneSameInstant(start.zone))
                        .takeIf { it.isBefore(end) && !it.isAfter(endTime) }
                }?.let { return Result.Success(it.withZoneSameInstant(startTime.zone)) }
                is Result.Error -> return slots
            }
            day = day.plusDays(1)
        }
        // Reached only when every day in the range had slots but none of them matched.
        return Result.Error(AppError("No delivery time slot from $startTime to $endTime"))
    }

    /**
     * The day is sent as its ISO date; a success with no body counts as a day without slots.
     */
    private suspend fun slots(day: LocalDate): Result<List<Pair<ZonedDateTime, ZonedDateTime>>> =
        when (val result = api.safeCall { api.service.getTimeSlots(day.toString()) }) {
            is NetworkResult.Success -> Result.Success(result.body?.slots.orEmpty().map {
                OffsetDateTime.parse(it.start).toZonedDateTime() to OffsetDateTime.parse(it.end).toZonedDateTime()
            })
            is NetworkResult.Error -> Result.Error(AppError(result.error.message))
        }

    private companion object {
        /**
         * An offset, not a count: getAvailableDays covers DAYS_AHEAD + 1 days.
         */
        const val DAYS_AHEAD = 7L
        /**
         * Reads refusal bodies only; fields beyond code and message are ignored.
         */
        val JSON = jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        /**
         * Only these three exact, case-sensitive strings are known; any other makes getFare fail.
         */
        val FARE_TYPES = mapOf("FIXED" to FareType.Fixed, "METERED" to FareType.Metered, "RANGE" to FareType.Range)
    }
}
