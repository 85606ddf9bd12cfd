package booking

import com.belronex.core.domain.model.favourites.DomainFavourite
import domain.DomainNavigationParams
import java.time.ZonedDateTime

/**
 * The steps of a booking flow started with navigation params (edit a pre-booking from the history):
 * its address, vehicle and flight screens, dates, cancellation reasons and favourites.
 */
interface BookingNavigator {
    suspend fun start(params: DomainNavigationParams)

    fun goToSetPickupAddress()

    fun goToSetDestinationAddress()

    fun goToSetViaAddress(viaId: String)

    fun goToSetVehicle()

    /** The vehicle list of the fleet [fleetId]: the vehicle screen. */
    fun goToSetVehicle(fleetId: String) = goToSetVehicle()

    fun goToSetFlightInfo()

    fun onPickupAddressDismissed()

    fun onDestinationAddressDismissed()

    suspend fun goToDatePicker(from: ZonedDateTime, to: ZonedDateTime)

    suspend fun goToTimePicker(time: ZonedDateTime)

    fun onDateDismissed()

    fun goToHistoryEditPrebooking()

    suspend fun onBackFromEditPrebooking()

    suspend fun onPreBookingUpdateSucceeded()

    fun goToHistoryConfirmationCustomCancellationReason()

    fun onBackFromCancellationReasons()

    fun goToFavouriteActions(favourite: DomainFavourite)

    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite)

    /** Opens the phone's calendar to add [event] (a pre-booking). */
    fun addToCalendar(event: calendar.DomainCalendarEvent): com.belronex.core.result.EmptyResult
}
