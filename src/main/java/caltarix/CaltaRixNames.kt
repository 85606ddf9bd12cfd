package caltarix

import androidx.lifecycle.viewModelScope
import bookingdate.GetBookingDateUseCase
import com.lehweride2.passengerapp.R
import flight.FlightInfo
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

// The flight form's names for what the tree holds under others.

/** A [FlightInfo] by the form's names: the flight number is its carrier code, the airline's name its airline. */
fun FlightInfo(carrierCode: String?, airline: String?, arrivalTime: ZonedDateTime?, terminal: String?) =
    flight.FlightInfo(flightNumber = carrierCode, airlineName = airline, arrivalTime = arrivalTime, terminal = terminal)

val FlightInfo.carrierCode: String? get() = flightNumber

val FlightInfo.airline: String? get() = airlineName

suspend fun GetBookingDateUseCase.execute() = fetch()

/** The flight form's dialog theme: full screen. */
val CaltaRixDialog<*>.themeResId: Int get() = R.style.FullScreenDialog_Light

class ClearAirlineAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setAirline("")
        viewModel.updateSaveButton()
    }
}

class SetFlightNumberAction(private val viewModel: CaltaRixViewModel) : (String, Any?) -> Unit {
    override fun invoke(text: String, key: Any?) {
        viewModel.setFlightNumber(text)
        viewModel.updateSaveButton()
    }
}

class ClearFlightNumberAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setFlightNumber("")
        viewModel.updateSaveButton()
    }
}

class SetTerminalAction(private val viewModel: CaltaRixViewModel) : (String, Any?) -> Unit {
    override fun invoke(text: String, key: Any?) {
        viewModel.setTerminal(text)
        viewModel.updateSaveButton()
    }
}

class ClearTerminalAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setTerminal("")
        viewModel.updateSaveButton()
    }
}

/** The arrival time's picker, from the time the form holds (else now). */
class OpenTimePickerAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.requestArrivalTime(viewModel.arrivalTime ?: ZonedDateTime.now()) }
    }
}
