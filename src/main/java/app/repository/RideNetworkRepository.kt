/*
 * Serves five repository interfaces over one RideApi provider. Every call goes through safeCall,
 * and its NetworkResult is turned into that interface's result type, with failures converted by
 * toAppError. The only state is the cached tip: getTip fills it, setTip replaces it with the
 * server's answer, and later reads return it unless forceRefresh is set. Status strings become
 * BookingStatus values by exact enum name.
 */
package app.repository

import app.bookingmodel.DriverInfo
import app.bookingmodel.Vehicle
import app.cancellation.CancellationOption
import app.cancellation.CancellationRepository
import app.driver.DriverRef
import booking.BookingDraft
import booking.BookingStatus
import bookingresult.BookingStatusResult
import bookingstatus.BookingStatusSource
import discount.DiscountType
import errormapping.toAppError
import errors.AppError
import network.NetworkResult
import network.Provider
import rating.RatingRepository
import result.PaymentOutcome
import result.Result
import retrofit2.HttpException
import ride.display.RideDisplayInfo
import tip.TipDetails
import tip.TipSettings

/**
 * The passenger's ride under way at the backend ([RideApi]): the ride and its driver, its
 * cancellation, the payment authorization's status, the tip and the rating.
 */
class RideNetworkRepository(private val api: Provider<RideApi>) :
    RideRepository, CancellationRepository, repository.TipRepository, RatingRepository, BookingStatusSource {

    /**
     * This stays null until a tip is fetched, and again after a setTip whose response has no
     * usable tip.
     */
    private var tip: TipSettings? = null

    override suspend fun getRide(): Result<BookingDraft> =
        when (val response = api.safeCall { api.service.getRide() }) {
            is NetworkResult.Success -> response.data?.let { Result.Success(it.toDraft()) } ?: Result.Error(AppError("no ride"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    override suspend fun getDriver(ref: DriverRef): Result<DriverInfo> =
        when (val response = api.safeCall { api.service.getDriver(ref.id) }) {
            is NetworkResult.Success -> response.data?.let { driver ->
                val vehicle = driver.vehicle?.let { Vehicle(it.make, it.model, it.registration, it.taxiNumber) }
                // A description is built only when the driver has a vehicle; otherwise both stay
                // null.
                val description = vehicle?.let { RideDisplayInfo(it).getDisplayInfo() }
                Result.Success(DriverInfo(driver.id, driver.firstName, driver.name, driver.phoneNumber, vehicle, description))
            } ?: Result.Error(AppError("no driver ${ref.id}"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * The reason is sent as its enum name. An HTTP 409 becomes AppError(REFUSED), so callers can
     * tell a refused cancellation apart from other failures; any other error goes through
     * toAppError.
     */
    override suspend fun cancel(option: CancellationOption): Result<Unit> =
        when (val response = api.safeCall { api.service.cancel(CancellationRequest(option.reason.name, option.text)) }) {
            is NetworkResult.Success -> Result.Success(Unit)
            is NetworkResult.Error -> Result.Error(
                if ((response.throwable as? HttpException)?.code() == CONFLICT) AppError(CancellationRepository.REFUSED)
                else toAppError(response.throwable)
            )
        }

    /**
     * Only the status is filled in the draft. A missing body or an unknown status still gives
     * Success, with a null status.
     */
    override suspend fun fetchStatus(): BookingStatusResult =
        when (val response = api.safeCall { api.service.getPaymentAuthorization() }) {
            is NetworkResult.Success -> BookingStatusResult.Success(BookingDraft(status = statusOf(response.data?.status)))
            is NetworkResult.Error -> BookingStatusResult.Error(toAppError(response.throwable))
        }

    override suspend fun getTip(forceRefresh: Boolean): Result<TipSettings> {
        // With forceRefresh false and a tip held, the held tip is returned without a network call;
        // for example, getTip(false) after a successful getTip(true) returns that same tip.
        tip?.takeIf { !forceRefresh }?.let { return Result.Success(it) }
        return when (val response = api.safeCall { api.service.getTip() }) {
            is NetworkResult.Success -> response.data?.toSettings()?.let { Result.Success(it.also { held -> tip = held }) }
                ?: Result.Error(AppError("no tip"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }
    }

    /**
     * On success the cache takes the server's answer; a null answer clears it, so the next getTip
     * fetches again.
     */
    override suspend fun setTip(tip: TipDetails): PaymentOutcome =
        when (val response = api.safeCall { api.service.setTip(tip.toValue()) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome.also { this.tip = response.data?.toSettings() }
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }

    override suspend fun sendRating(bookingId: String, rating: Float, comment: String): PaymentOutcome =
        when (val response = api.safeCall { api.service.rate(RatingRequest(bookingId, rating, comment)) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }

    private fun RideResponse.toDraft() = BookingDraft(
        id = id,
        status = statusOf(status),
        driverRef = driverId?.let(::DriverRef),
        waitingTime = waitingTime,
    )

    /**
     * The match is exact and case-sensitive: "COMPLETED" matches, "completed" gives null.
     */
    private fun statusOf(name: String?) = BookingStatus.entries.firstOrNull { it.name == name }

    private companion object {
        const val CONFLICT = 409
    }
}

/** The tip set (the ride's, else the default one), the default tip and the tips offered. */
internal fun TipResponse.toSettings(): TipSettings? {
    // The ride's tip falls back to the default. Example: tip null and defaultTip (PERCENTAGE,
    // 10.0) give a set tip and a default of 10% each. If both are null, or the chosen one has an
    // unknown type, the result is null, and callers turn that into an error. Options with unknown
    // types are dropped.
    val set = (tip ?: defaultTip)?.toDetails() ?: return null
    return TipSettings(set, defaultTip?.toDetails(), options.mapNotNull { it.toDetails() })
}

private fun TipValue.toDetails() = when (type) {
    "AMOUNT" -> DiscountType.ABSOLUTE
    "PERCENTAGE" -> DiscountType.PERCENTAGE
    else -> null
}?.let { TipDetails(it, amount) }

/**
 * ABSOLUTE is written as "AMOUNT" and other types by their enum name, so PERCENTAGE goes out as
 * "PERCENTAGE" and reads back through toDetails.
 */
internal fun TipDetails.toValue() = TipValue(if (type == DiscountType.ABSOLUTE) "AMOUNT" else type.name, amountAsType)
