package modules

import app.prebooking.EditedPrebookingRepository
import booking.BookingNavigator
import fleet.OfferNetworkRepository
import fleet.OffersApi
import provider.ActivityProvider
import ui.prebook.PrebookingViewModel

import android.app.Application
import app.booking.bindings.FoCaltaRixDismissedRef
import app.booking.bindings.FoDateDismissedRef
import app.booking.bindings.PdDateSelectedRef
import app.format.AppHelpers
import app.format.LongDateFormatter
import app.offer.OfferViewModelImpl
import app.pickupdate.GetPickupDateUseCase
import app.prebook.PreBookDateTimePickerViewModel
import app.prebooking.PrebookingApi
import booking.BookingRepository
import booking.currentDraft
import bookinginfo.GetBookingFlightInfoUseCase
import flightnumber.GetValidatedFlightNumberUseCase
import invoice.InvoiceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import saveflight.SaveFlightInfoUseCase
import validation.FlightInfoValidator
import booking.date.DateTimePickers
import maxdate.GetMaxDateUseCase
import navigation.AddressFlowNavigator
import network.Provider
import okhttp3.OkHttpClient
import savedate.SaveDateUseCase
import tracking.EventDispatcher

/**
 * The pre-booking's objects: the backend's pre-booking API, the date sheet's view model, made as
 * app.module.ServiceModuleB makes it (the offer sheet's view model hears of a saved date, the
 * booking host's navigator of the sheet's dismissal), with the platform's pickers, and the flight
 * form's, as di.InvoiceModule makes it with the booking host's navigator.
 */
class PrebookModule {
    // Steps that follow a screen's own (the flight form after the date sheet has gone).
    private val navigation = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun prebookingApi(clientBuilder: OkHttpClient.Builder) = Provider(PrebookingApi::class.java, clientBuilder, BASE_URL)

    fun dateSheetViewModel(
        application: Application,
        api: Provider<PrebookingApi>,
        bookings: BookingRepository,
        dispatcher: EventDispatcher,
        navigator: AddressFlowNavigator,
        pickers: DateTimePickers,
        offerViewModel: OfferViewModelImpl,
    ) = PreBookDateTimePickerViewModel(
        application, LongDateFormatter, AppHelpers(), pickers::pickDate, pickers::pickTime,
        GetPickupDateUseCase(bookings), GetMaxDateUseCase(api), SaveDateUseCase(api, bookings), dispatcher,
        afterDateSaved(PdDateSelectedRef(offerViewModel), bookings, navigator), FoDateDismissedRef(navigator)
    )

    /** The offer sheet reads the date again; an airport pickup then asks for its flight, once the sheet is gone. */
    private fun afterDateSaved(dateSelected: () -> Unit, bookings: BookingRepository, navigator: AddressFlowNavigator): () -> Unit = {
        dateSelected()
        navigation.launch {
            if (bookings.currentDraft()?.pickup?.locationTypes.orEmpty().contains(AIRPORT)) navigator.goToSetFlightInfo()
        }
    }

    /** The flight form: saving or skipping it leaves the booking on the offer sheet. */
    fun flightViewModel(
        application: Application,
        api: Provider<PrebookingApi>,
        bookings: BookingRepository,
        dispatcher: EventDispatcher,
        navigator: AddressFlowNavigator,
        pickers: DateTimePickers,
    ) = flightViewModel(application, api, bookings, dispatcher, FoCaltaRixDismissedRef(navigator), pickers)

    /** The flight form of the booking [bookings] hold, which [dismissed] closes (the pre-booking edit's on the history). */
    fun flightViewModel(
        application: Application,
        api: Provider<PrebookingApi>,
        bookings: BookingRepository,
        dispatcher: EventDispatcher,
        dismissed: () -> Unit,
        pickers: DateTimePickers,
    ) = InvoiceViewModel(
        application, AppHelpers(), GetValidatedFlightNumberUseCase(), GetBookingFlightInfoUseCase(bookings),
        GetPickupDateUseCase(bookings), SaveFlightInfoUseCase(api, bookings), null,
        pickers::pickTime, {}, {}, dismissed, dispatcher, FlightInfoValidator()
    )

    /** The edit of the placed pre-booking [bookingId] (null: the current booking): its fleets and fares on the edited route, its date through the platform's pickers. */
    fun editViewModel(
        application: Application,
        bookings: BookingRepository,
        offersApi: Provider<OffersApi>,
        api: Provider<PrebookingApi>,
        bookingId: String?,
        activityProvider: ActivityProvider,
        navigator: BookingNavigator,
        dispatcher: tracking.EventDispatcher,
    ): PrebookingViewModel {
        val edited = EditedPrebookingRepository(bookings, api, bookingId)
        return PrebookingViewModel(application, edited, OfferNetworkRepository(offersApi, edited), api, DateTimePickers(activityProvider), navigator, dispatcher)
    }

    private companion object {
        const val BASE_URL = "https://api.rides.example/"
        const val AIRPORT = "airport"
    }
}
