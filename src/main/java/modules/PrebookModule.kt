package modules

import android.app.Application
import app.booking.bindings.FoDateDismissedRef
import app.booking.bindings.PdDateSelectedRef
import app.format.AppHelpers
import app.format.LongDateFormatter
import app.offer.OfferViewModelImpl
import app.pickupdate.GetPickupDateUseCase
import app.prebook.PreBookDateTimePickerViewModel
import app.prebooking.PrebookingApi
import booking.BookingRepository
import booking.date.DateTimePickers
import maxdate.GetMaxDateUseCase
import navigation.AddressFlowNavigator
import network.Provider
import okhttp3.OkHttpClient
import savedate.SaveDateUseCase
import tracking.EventDispatcher

/**
 * The pre-booking's objects: the backend's pre-booking API and the date sheet's view model, made
 * as app.module.ServiceModuleB makes it (the offer sheet's view model hears of a saved date, the
 * booking host's navigator of the sheet's dismissal), with the platform's pickers.
 */
class PrebookModule {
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
        PdDateSelectedRef(offerViewModel), FoDateDismissedRef(navigator)
    )

    private companion object {
        const val BASE_URL = "https://api.rides.example/"
    }
}
