package ui.prebook

import addressselection.BookingAddressResolver
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.format.LongDateFormatter
import app.format.PriceFormatter
import app.common.trackAsync
import app.prebooking.ClearErrorStateHandler
import app.prebooking.EditPrebookingViewModel
import app.prebooking.requestSaveCoroutine
import app.prebooking.EditedPrebookingRepository
import app.prebooking.PrebookingApi
import booking.BookingNavigator
import booking.date.DateTimePickers
import common.Event
import dialogs.BookingErrorDialog
import farequote.GetFareQuoteUseCase
import fleet.OfferNetworkRepository
import fleets.GetFleetsUseCase
import flightavailability.ValidateFlightInfoAvailabilityUseCase
import kotlinx.coroutines.launch
import maxdate.GetMaxDateUseCase
import nav.DestinationAddressRef
import nav.EditPrebookingBackRef
import nav.FlightInfoRef
import nav.PickupAddressRef
import nav.PreBookingUpdatedRef
import network.Provider
import offerselection.SelectOfferUseCase
import prebookings.GetPrebookingUseCase
import pricing.FareFormatter
import restore.RestorePrebookingUseCase
import result.PaymentOutcome
import result.Result
import savedate.SaveDateUseCase
import saveflight.SaveFlightInfoUseCase
import tracking.EventDispatcher

/**
 * The edit of a placed pre-booking ([prebooking], read from and saved to the backend): its date and
 * time through the platform's pickers (the backend's window bounds them), its addresses and vias,
 * its vehicle and fare on the edited route ([offers]). Saving sends it; leaving restores it and
 * goes back through [navigator].
 */
class PrebookingViewModel(
    application: Application,
    private val prebooking: EditedPrebookingRepository,
    offers: OfferNetworkRepository,
    private val api: Provider<PrebookingApi>,
    private val pickers: DateTimePickers,
    private val navigator: BookingNavigator,
    private val dispatcher: EventDispatcher,
    private val self: Relay = Relay(),
) : EditPrebookingViewModel(
    application, LongDateFormatter, offers, offers, GetFleetsUseCase(offers), GetFareQuoteUseCase(offers, prebooking),
    GetPrebookingUseCase(prebooking), RestorePrebookingUseCase(prebooking), SaveFlightInfoUseCase(api, prebooking),
    SelectOfferUseCase(prebooking), BookingAddressResolver(prebooking), ValidateFlightInfoAvailabilityUseCase(),
    FareFormatter(PriceFormatter(application)), LongDateFormatter, PriceFormatter(application),
    onDateClick = { self.viewModel.pickDateAndTime() },
    onTimeClick = { self.viewModel.pickDateAndTime() },
    onAddFlightClick = {},
    onNoteChanged = {},
    onAddViaClick = { navigator.goToSetViaAddress((self.viewModel.booking?.vias?.size ?: 0).toString()) },
    onFlightNumberChanged = {},
    saveBooking = { self.viewModel.send() },
    onPickupSelected = { PreBookingUpdatedRef(navigator)() },
    onDismissCallback = EditPrebookingBackRef(navigator),
) {
    /** Lets the functions handed to the base reach this view model, which is made after them. */
    class Relay {
        lateinit var viewModel: PrebookingViewModel
    }

    init {
        self.viewModel = this
    }

    /** The date, then the time; one the window refuses shows the error and the booking keeps its time. */
    private fun pickDateAndTime() {
        viewModelScope.launch {
            val max = (GetMaxDateUseCase(api)() as? Result.Success)?.data
            val date = (pickers.pickDate(booking?.pickupTime, max) as? Result.Success)?.data ?: return@launch
            val time = (pickers.pickTime(date) as? Result.Success)?.data ?: return@launch
            if (SaveDateUseCase(api, prebooking)(time) is PaymentOutcome.Error) showSaveError() else onDateSelected()
        }
    }

    /** The button shows the save until it ends; a refusal shows its dialog, one taken goes back ([onPickupSelected]). */
    private suspend fun send() {
        bottomBarState.postValue(bottomBarState.value?.copy(isSaving = true))
        runCatching { requestSaveCoroutine(this) }.onFailure(ClearErrorStateHandler(this)).getOrThrow()
    }

    override val tripRepository get() = prebooking

    override fun onVehicleTypeChanged() {
        if (booking?.offer?.id != originalBooking?.offer?.id) trackAsync(this, dispatcher, PrebookEditEvents.VehicleTypeChanged)
    }

    override fun onBookingValidationErrorDialogShown() = trackAsync(this, dispatcher, PrebookEditEvents.ValidationErrorShown)

    override fun trackNoCoverageErrorShown() = trackAsync(this, dispatcher, PrebookEditEvents.NoCoverageErrorShown)

    override fun trackCancelDialogView() = trackAsync(this, dispatcher, PrebookEditEvents.CancelDialogViewed)

    override fun navigateBack() = requestDismiss()

    override fun openDateSelection() = onDateClick()

    override fun openDestinationSearch() = DestinationAddressRef(navigator)()

    override fun openPickupSearch() = PickupAddressRef(navigator)()

    override fun openFlightInfo() = FlightInfoRef(navigator)()

    override fun showVehicleSelection() = navigator.goToSetVehicle()

    override fun reload() = fetchPreBooking()

    override fun showSaveError() {
        events.postValue(Event(BookingErrorDialog(onDismiss = {})))
    }
}
