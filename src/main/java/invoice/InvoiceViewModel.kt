package invoice

import analytics.AnalyticsEvent
import android.app.Application
import app.format.TimeFormatter
import bookingdate.GetBookingDateUseCase
import bookinginfo.GetBookingFlightInfoUseCase
import caltarix.CaltaRixViewModel
import flightnumber.GetValidatedFlightNumberUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import result.Result
import saveflight.SaveFlightInfoUseCase
import tracking.EventDispatcher
import validation.FlightInfoValidator

/**
 * The flight form of the booking host's booking flow (di.InvoiceModule's view model): the flight of
 * an airport pickup, with a skip. Showing the form again re-checks its save button; saving and
 * skipping are sent to the analytics.
 */
class InvoiceViewModel(
    application: Application,
    timeFormatter: TimeFormatter,
    flightNumbers: GetValidatedFlightNumberUseCase,
    bookingFlight: GetBookingFlightInfoUseCase,
    bookingDate: GetBookingDateUseCase,
    saveFlight: SaveFlightInfoUseCase,
    skipConfirmation: MutableSharedFlow<Boolean>?,
    timePicker: suspend (ZonedDateTime) -> Result<@JvmWildcard ZonedDateTime?>,
    onSkip: (() -> Unit)?,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    private val dispatcher: EventDispatcher,
    validator: FlightInfoValidator,
) : CaltaRixViewModel(
    application, timeFormatter, flightNumbers, bookingFlight, bookingDate, saveFlight, validator,
    skipConfirmation, timePicker, onSkip, onSave, onDismiss
) {
    override fun loadData() = updateSaveButton()

    override fun onSendRequested() = dispatcher.send(AnalyticsEvent("flight_details_saved", "flight_tracker"))

    override fun onSkipRequested() = dispatcher.send(AnalyticsEvent("flight_details_skipped", "flight_tracker"))
}
