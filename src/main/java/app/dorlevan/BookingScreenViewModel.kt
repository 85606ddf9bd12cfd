/*
 * Specialises the shared vehicle list view model for the booking screen: it keeps the fleet to
 * show and turns the clear, reload and page-view hooks into analytics events. Clearing the
 * selection and clearing the current offer both go through onClearCurrentOffer, so both send the
 * same clear event. A reload sends its event first and only then loads vehicles, and while fleetId
 * is still null a reload tracks the event but loads nothing.
 */
package app.dorlevan

import analytics.EventDispatcher
import android.app.Application
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import bookingdate.GetBookingDateUseCase
import bookingevents.ClearOfferEvent
import bookingevents.ReloadEvent
import bookingevents.TrackPageEvent
import currentoffer.CurrentOfferRepository
import extensions.trackEvent
import fare.FareFormatter
import fetchpayment.FetchPaymentUseCase
import offermodel.DomainOffer
import offers.OfferRepository
import payments.PaymentRepository
import presentation.vehicle.VehicleListViewModel
import vehicles.VehiclesRepository

/**
 * ViewModel for booking vehicle list screen.
 * Handles analytics tracking with booking screen events.
 */
class BookingScreenViewModel(
    application: Application,
    private val eventTracker: EventDispatcher,
    vehiclesRepository: VehiclesRepository,
    currentOfferRepository: CurrentOfferRepository,
    fetchPaymentUseCase: FetchPaymentUseCase,
    paymentRepository: PaymentRepository,
    getBookingDateUseCase: GetBookingDateUseCase,
    offerRepository: OfferRepository,
    currencyFormatter: FareFormatter,
    integerFormatter: IntegerFormatter,
    doubleFormatter: DoubleFormatter,
    onOfferSelected: (DomainOffer) -> Unit,
    onDismiss: () -> Unit
) : VehicleListViewModel(
    application,
    vehiclesRepository,
    currentOfferRepository,
    fetchPaymentUseCase,
    paymentRepository,
    getBookingDateUseCase,
    offerRepository,
    currencyFormatter,
    integerFormatter,
    doubleFormatter,
    onOfferSelected,
    onDismiss
) {

    /** The fleet whose vehicles the list shows; set by the list's screen, reloaded on each reload. */
    var fleetId: String? = null

    override fun clearSelection() = onClearCurrentOffer()

    override fun clearCurrentOffer() = onClearCurrentOffer()

    override fun reloadData() {
        onReloadData()
        // The let reads fleetId once, so a null fleet skips loading; for example, a fleetId of "A"
        // leads to loadVehicles("A").
        fleetId?.let { loadVehicles(it) }
    }

    /**
     * No super call is made here, so this override only records the clear event.
     */
    override fun onClearCurrentOffer() {
        trackEvent(eventTracker, ClearOfferEvent)
    }

    override fun onReloadData() {
        trackEvent(eventTracker, ReloadEvent)
    }

    override fun onTrackPageEvent() {
        trackEvent(eventTracker, TrackPageEvent)
    }
}
