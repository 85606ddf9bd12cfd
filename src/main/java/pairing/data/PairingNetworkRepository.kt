/*
 * Implements the pairing repository and several booking-side interfaces over PairingApi and the
 * current booking. requestPairing creates an intent and keeps its id and info in two volatile
 * fields. fetchFare and request read that id and fail with "no pairing" until it is set, while
 * dismissPairing deletes the intent and clears both fields. validateCode and resendCode take the
 * id as an argument instead. Failed calls with certain HTTP status codes become specific outcomes,
 * and any other failure goes through toAppError.
 */
package pairing.data

import ah.FareType
import app.payment.getDataSourceKey
import booking.BookingRepository
import bookingresult.BookingResult
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import domain.PairingDraft
import domain.PairingUseCase
import errormapping.toAppError
import errors.AppError
import gk.PairingDataSource
import jk.PaymentRepository
import lk.Fare
import lk.FareRepository
import network.NetworkResult
import network.Provider
import oj.BookingRequestUseCase
import repository.CodeValidation
import repository.PairingRepository
import result.Result
import retrofit2.HttpException
import ui.PairingResult
import zj.AddressRepository
import zj.BookingAddresses

/**
 * The passenger's pairing with a vehicle, kept at the backend; this holds the pairing being made
 * (from the request for it until it is dismissed) and books the paired ride over the current
 * booking, paid with the method that [paymentRepository] gives for it.
 */
class PairingNetworkRepository(
    private val api: Provider<PairingApi>,
    private val bookingRepository: BookingRepository,
    private val paymentRepository: PaymentRepository,
) : PairingRepository, PairingUseCase, PairingDataSource, BookingRequestUseCase, AddressRepository, FareRepository {

    @Volatile
    override var pairingIntentId: String? = null
        private set

    /**
     * Kept with the id; loadBookingDraft attaches it to the draft, null when nothing is paired.
     */
    @Volatile
    override var pairingInfo: DomainPairingInfo? = null
        private set

    override suspend fun requestPairing(vehicleId: String): Result<Pair<DomainPairingInfo, String>> =
        when (val response = api.safeCall { api.service.createIntent(PairingRequest(vehicleId)) }) {
            is NetworkResult.Success -> {
                val body = response.data
                val id = body?.pairingIntentId
                // A successful call with a null body or no id counts as an error, and neither
                // field changes, so any earlier pairing stays held.
                if (id == null) {
                    Result.Error(AppError("network error - unexpected response body"))
                } else {
                    // The code length falls back to 4 when the backend omits it; resendCode uses
                    // the same fallback.
                    val info = DomainPairingInfo(vehicleId, body.driverName, body.driverImageUrl, body.vehicleDescription, body.codeLength ?: 4)
                    pairingIntentId = id
                    pairingInfo = info
                    Result.Success(info to id)
                }
            }
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * Any successful response counts as Valid, whatever its body. A non-HTTP failure has no status
     * code, so it falls through to Failed.
     */
    override suspend fun validateCode(pairingIntentId: String, code: String): CodeValidation =
        when (val response = api.safeCall { api.service.validate(pairingIntentId, CodeRequest(code)) }) {
            is NetworkResult.Success -> CodeValidation.Valid
            is NetworkResult.Error -> when ((response.throwable as? HttpException)?.code()) {
                422 -> CodeValidation.WrongCode
                429 -> CodeValidation.TooManyAttempts
                else -> CodeValidation.Failed(toAppError(response.throwable))
            }
        }

    override suspend fun resendCode(pairingIntentId: String): Result<Int> =
        when (val response = api.safeCall { api.service.resend(pairingIntentId) }) {
            is NetworkResult.Success -> Result.Success(response.data?.codeLength ?: 4)
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    override suspend fun dismissPairing() {
        // Does nothing when no intent is held.
        val id = pairingIntentId ?: return
        // The result of the delete call is ignored, so both fields are cleared even when the call
        // fails.
        api.safeCall { api.service.dismiss(id) }
        pairingIntentId = null
        pairingInfo = null
    }

    /**
     * Placed and not-placed bookings give the same draft; only a booking error fails.
     */
    override suspend fun loadBookingDraft(): Result<PairingDraft> =
        when (val booking = bookingRepository.getCurrentBooking()) {
            is BookingResult.NotPlacedBooking -> Result.Success(PairingDraft(booking.data, pairingInfo))
            is BookingResult.PlacedBooking -> Result.Success(PairingDraft(booking.data, pairingInfo))
            is BookingResult.Error -> Result.Error(booking.error)
        }

    override suspend fun fetchAddresses(): Result<BookingAddresses> =
        when (val booking = bookingRepository.getCurrentBooking()) {
            is BookingResult.NotPlacedBooking -> Result.Success(BookingAddresses(booking.data.pickup, booking.data.destination))
            is BookingResult.PlacedBooking -> Result.Success(BookingAddresses(booking.data.pickup, booking.data.destination))
            is BookingResult.Error -> Result.Error(booking.error)
        }

    override suspend fun fetchFare(): Result<Fare> {
        val id = pairingIntentId ?: return Result.Error(AppError("no pairing"))
        return when (val response = api.safeCall { api.service.fare(id) }) {
            is NetworkResult.Success -> {
                val body = response.data
                // fareType must equal an entry's name exactly; a null or unknown name leaves type
                // null and the result an error.
                val type = FareType.entries.firstOrNull { it.name == body?.fareType }
                // amount, type and currency are required; maxAmount may stay null.
                if (body?.amount == null || type == null || body.currency == null) Result.Error(AppError("network error - unexpected response body"))
                else Result.Success(Fare(type, body.amount, body.currency, body.maxAmount))
            }
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }
    }

    override suspend fun request(): PairingResult {
        // Without a held intent, no payment lookup or network call is made.
        val id = pairingIntentId ?: return PairingResult.Failed(AppError("no pairing"))
        // If the payment method cannot be fetched, finalize is not called and the result is
        // PaymentMethodMissing.
        val method = when (val result = paymentRepository.fetchPaymentMethod()) {
            is Result.Success -> result.data
            is Result.Error -> return PairingResult.PaymentMethodMissing
        }
        return when (val response = api.safeCall { api.service.finalize(id, FinalizeRequest(getDataSourceKey(method))) }) {
            is NetworkResult.Success -> {
                val body = response.data
                // A response needs both reference and bookingId to give BookingCreated; a null
                // body or one missing field gives BookingCompleted.
                if (body?.reference != null && body.bookingId != null) PairingResult.BookingCreated(body.reference, body.bookingId)
                else PairingResult.BookingCompleted
            }
            is NetworkResult.Error -> when ((response.throwable as? HttpException)?.code()) {
                // Status 422 means the same as a failed payment lookup. For example, 409 gives
                // ValidationError, 503 gives ServiceError, and 404 or a non-HTTP failure gives
                // Failed.
                422 -> PairingResult.PaymentMethodMissing
                409 -> PairingResult.ValidationError(toAppError(response.throwable))
                in 500..599 -> PairingResult.ServiceError(toAppError(response.throwable))
                else -> PairingResult.Failed(toAppError(response.throwable))
            }
        }
    }
}
