/*
 * Implements five repository interfaces over one OffersApi and the BookingRepository. The fleet,
 * vehicle and fare lookups each rebuild the route from the current booking draft and send its four
 * coordinates. If the draft lacks a pickup or destination point, the lookup fails with an AppError
 * and the backend is not called. The offer and payment method setters write into that draft
 * through update, which changes only a booking not yet placed.
 */
package fleet

import app.domain.fleets.FleetsResult
import app.domain.offer.Fleets
import app.geo.GeoPoint
import app.payment.DomainPaymentMethod
import booking.BookingDraft
import booking.BookingRepository
import booking.currentDraft
import bookingresult.BookingResult
import com.belronex.core.domain.model.booking.DomainOffer
import currentoffer.CurrentOfferRepository
import errormapping.toAppError
import errors.AppError
import fare.FareQuote
import network.NetworkResult
import network.Provider
import offerrepository.OfferRepository
import offers.OffersRepository
import result.PaymentOutcome
import result.Result

/**
 * The fleets, vehicles and fares for the current booking's route, asked of the backend with the
 * route's points; the chosen offer and payment method are kept on the current booking until it is placed.
 */
class OfferNetworkRepository(
    private val api: Provider<OffersApi>,
    private val bookings: BookingRepository,
) : FleetRepository, VehiclesRepository, OffersRepository, OfferRepository, CurrentOfferRepository {

    /**
     * Pairs both points, so each lookup reads the draft only once.
     */
    private class Route(val pickup: GeoPoint, val destination: GeoPoint)

    /**
     * Null when there is no current draft or either end lacks coordinates; the return null inside
     * let leaves route() itself.
     */
    private suspend fun route(): Route? = bookings.currentDraft()?.let { draft ->
        val pickup = draft.pickup?.coordinates ?: return null
        val destination = draft.destination?.coordinates ?: return null
        Route(pickup, destination)
    }

    /**
     * A NO_COVERAGE error code becomes Unavailable rather than Failed, so a route that no fleet
     * serves is told apart from a failed call. A null body gives empty Fleets, and fleets without
     * an id are dropped.
     */
    override suspend fun fetchFleets(): FleetsResult {
        val route = route() ?: return FleetsResult.Failed(AppError("the booking has no route"))
        // Pickup latitude, pickup longitude, destination latitude, destination longitude: the
        // order of OffersApi's parameters.
        return when (val response = api.safeCall { api.service.getFleets(route.pickup.latitude, route.pickup.longitude, route.destination.latitude, route.destination.longitude) }) {
            is NetworkResult.Success -> FleetsResult.Loaded(Fleets(response.data.orEmpty().mapNotNull { it.toFleet() }))
            is NetworkResult.Error -> toAppError(response.throwable).let { error ->
                if (error.code == NO_COVERAGE) FleetsResult.Unavailable else FleetsResult.Failed(error)
            }
        }
    }

    override suspend fun getVehicles(fleetId: String): Result<VehicleList> {
        val route = route() ?: return Result.Error(AppError("the booking has no route"))
        // A null body gives an empty list, and offers without an id are dropped.
        return when (val response = api.safeCall { api.service.getVehicles(fleetId, route.pickup.latitude, route.pickup.longitude, route.destination.latitude, route.destination.longitude) }) {
            is NetworkResult.Success -> Result.Success(VehicleList(response.data.orEmpty().mapNotNull { it.toDomainOffer() }))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }
    }

    override suspend fun getQuote(offer: DomainOffer): Result<FareQuote> {
        val route = route() ?: return Result.Error(AppError("the booking has no route"))
        // A null body and a fare without an amount give the same null-body error.
        return when (val response = api.safeCall { api.service.getFare(offer.id, route.pickup.latitude, route.pickup.longitude, route.destination.latitude, route.destination.longitude) }) {
            is NetworkResult.Success -> response.data?.toFareQuote()?.let { Result.Success(it) }
                ?: Result.Error(AppError("network error - unexpected null response body"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }
    }

    /**
     * Reads only the draft; no backend call is made.
     */
    override suspend fun getCurrentOffer(): Result<DomainOffer> =
        bookings.currentDraft()?.offer?.let { Result.Success(it) } ?: Result.Error(AppError("no offer chosen"))

    /**
     * A null offer clears the choice. Once the booking is placed, this and setPaymentMethod return
     * EmptyOutcome without changing anything.
     */
    override suspend fun saveOffer(offer: DomainOffer?): PaymentOutcome = update { it.offer = offer }

    override suspend fun setPaymentMethod(method: DomainPaymentMethod): PaymentOutcome = update { it.paymentMethod = method }

    /** Changes the booking not placed yet; a placed one keeps what it was placed with. */
    private suspend fun update(change: (BookingDraft) -> Unit): PaymentOutcome = when (val current = bookings.getCurrentBooking()) {
        is BookingResult.NotPlacedBooking -> bookings.updateBooking(current.data.also(change))
        is BookingResult.PlacedBooking -> PaymentOutcome.EmptyOutcome
        is BookingResult.Error -> PaymentOutcome.Error(AppError("Unable to fetch current booking."))
    }

    /**
     * NO_COVERAGE is compared with the code that toAppError gives for a failed fleets call.
     */
    companion object {
        /** The backend's code for a route that no fleet serves. */
        const val NO_COVERAGE = "NO_COVERAGE"
    }
}
