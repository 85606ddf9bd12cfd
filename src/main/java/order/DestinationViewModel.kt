package order

import addressselection.BookingAddressResolver
import android.app.Application
import app.fleets.GetFleetsUseCase
import app.format.DoubleFormatter
import app.format.TimeFormatter
import base.BaseViewModel
import farequote.GetFareQuoteUseCase
import fleet.FleetRepository
import flightavailability.ValidateFlightInfoAvailabilityUseCase
import offers.OffersRepository
import offerselection.SelectOfferUseCase
import prebookings.GetPrebookingUseCase
import pricing.FareFormatter
import restore.RestorePrebookingUseCase
import saveflight.SaveFlightInfoUseCase
import tracking.EventDispatcher

/**
 * The booking host's pre-booking edit as di.OrderModule.provideTimelineViewModel makes it: the
 * arguments of app.prebooking.EditPrebookingViewModel's constructor, in its order, with its nine
 * steps as steps of the booking host's navigator (di/TimelineActions.kt), then the dispatcher. No
 * screen shows it: the edit, on the booking host (the confirmation of a pre-booking just placed)
 * as on the history, is ui.prebook.PrebookingViewModel, whose steps are its own (the platform's
 * pickers, the save to the backend) and its BookingNavigator's.
 */
@Suppress("UNUSED_PARAMETER")
class DestinationViewModel(
    application: Application,
    dateFormatter: TimeFormatter,
    vehicleTypesProvider: FleetRepository,
    fareProvider: OffersRepository,
    fleetsProvider: GetFleetsUseCase,
    fareQuoteProvider: GetFareQuoteUseCase,
    prebookingProvider: GetPrebookingUseCase,
    bookingRestorer: RestorePrebookingUseCase,
    flightInfoUpdater: SaveFlightInfoUseCase,
    offerSelector: SelectOfferUseCase,
    addressResolver: BookingAddressResolver,
    flightInfoAvailability: ValidateFlightInfoAvailabilityUseCase,
    priceFormatter: FareFormatter,
    flightFormatter: TimeFormatter,
    clock: DoubleFormatter,
    onDateClick: di.TimelineRefreshAction,
    onTimeClick: di.TimelineExpandAction,
    onAddFlightClick: di.TimelineCollapseAction,
    onNoteChanged: di.TimelineShareAction,
    onAddViaClick: di.DeliveryAction,
    onFlightNumberChanged: di.CardPaymentAction,
    saveBooking: di.TimelineSelectAction,
    onPickupSelected: di.CenterOnUserLocationAction,
    onDismissCallback: di.TimelineScrollAction,
    dispatcher: EventDispatcher,
) : BaseViewModel(application)
