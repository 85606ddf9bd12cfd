package app.prebooking

import booking.BookingNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import domain.DomainNavigationParams
import app.booking.coordinator.PlaceBookingCoordinatorImpl
import provider.ActivityProvider
import java.time.ZonedDateTime

/**
 * The pre-booking edit's steps on the booking host, where the edit opens from the confirmation of
 * the pre-booking just placed: leaving it or saving it goes back ([flow]'s
 * onBookingConfirmationDismissed); its pickup, destination and a new stop open the searches above it,
 * whose address is set on the edited booking, and which close as the booking's searches do; the date
 * sheet, the flight form, the favourites and the cancellation are the booking flow's. The vehicle
 * list of a placed pre-booking has no place in the booking host's graph.
 */
class PrebookingConfirmationNavigator(
    private val flow: PlaceBookingCoordinatorImpl,
    private val activityProvider: ActivityProvider,
) : BookingNavigator {
    override suspend fun onBackFromEditPrebooking() = flow.onBookingConfirmationDismissed()

    override suspend fun onPreBookingUpdateSucceeded() = flow.onBookingConfirmationDismissed()

    override suspend fun goToDatePicker(from: ZonedDateTime, to: ZonedDateTime) = flow.goToDatePicker(from, to)

    override suspend fun goToTimePicker(time: ZonedDateTime) = flow.goToTimePicker(time)

    override fun onDateDismissed() = flow.onDateDismissed()

    override fun goToSetFlightInfo() = flow.goToSetFlightInfo()

    override fun onPickupAddressDismissed() = flow.onPickupAddressDismissed()

    override fun goToHistoryEditPrebooking() = flow.goToEditPrebooking()

    override fun goToHistoryConfirmationCustomCancellationReason() = flow.goToPrebookingConfirmationCustomCancellationReason()

    override fun goToFavouriteActions(favourite: DomainFavourite) = flow.goToFavouriteActions(favourite)

    override fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite) = flow.goToCreateFavourite(params)

    override fun addToCalendar(event: calendar.DomainCalendarEvent) = calendar.addToCalendar(activityProvider.activity, event)

    override suspend fun start(params: DomainNavigationParams) = Unit

    override fun goToSetPickupAddress() = flow.goToSetPickupAddress()

    override fun goToSetDestinationAddress() = flow.goToSetDestinationAddress()

    override fun goToSetViaAddress(viaId: String) = flow.goToSetViaAddress(viaId)

    override fun goToSetVehicle() = Unit

    override fun onDestinationAddressDismissed() = flow.onPickupAddressDismissed()

    override fun onBackFromCancellationReasons() = flow.onBackFromCancellationReasons()
}
