/*
 * Holds the state of a flight-details form: four text fields, a toolbar and a save button.
 * setupFields gives each field its label and handlers, then loads any stored flight info and
 * booking date on the IO dispatcher and writes them into the fields. Editing the airline
 * recomputes whether save is enabled. Saving builds a FlightInfo and passes it to the save use
 * case; on success it emits skipConfirmation, calls onSave and then onDismiss, and on failure it
 * posts an error dialog event.
 */
package caltarix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.GenericDialogErrorEvent
import bookingdate.GetBookingDateUseCase
import bookinginfo.GetBookingFlightInfoUseCase
import com.lehweride2.passengerapp.R
import event.Event
import flight.FlightInfo
import flightnumber.GetValidatedFlightNumberUseCase
import flow.EventFlow
import app.format.TimeFormatter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.PaymentOutcome
import result.Result
import saveflight.SaveFlightInfoUseCase
import toolbar.CellIcon
import toolbar.ToolbarAction
import uistate.ButtonState
import uistate.EmailFormState
import uistate.ToolbarState
import validation.FlightInfoValidator
import viewmodel.BaseViewModel
import viewmodel.getString

abstract class CaltaRixViewModel(
    application: Application,

    internal val timeFormatter: TimeFormatter,
    private val getValidatedFlightNumberUseCase: GetValidatedFlightNumberUseCase,
    private val getBookingFlightInfoUseCase: GetBookingFlightInfoUseCase,
    private val getBookingDateUseCase: GetBookingDateUseCase,
    private val saveFlightInfoUseCase: SaveFlightInfoUseCase,
    private val flightInfoValidator: FlightInfoValidator,


    private val skipConfirmation: EventFlow<Boolean>? = null,
    internal val goToTimePicker: suspend (now: ZonedDateTime) -> Result<ZonedDateTime?>,
    private val onSkip: (() -> Unit)? = null,
    private val onSave: () -> Unit,
    val onDismiss: () -> Unit

) : BaseViewModel(application) {

    /**
     * Loaded in setupData and left null when the booking date use case returns an error.
     */
    protected var bookingDate: ZonedDateTime? = null
    /**
     * Kept apart from timeField, which only holds the formatted text; this value goes into
     * createFlightInfo and counts in its all-empty check.
     */
    internal var arrivalTime: ZonedDateTime? = null



    val uiState = MutableLiveData<ToolbarState>().also {
        it.value = ToolbarState(
            title = getString(R.string.flight_tracker_title),
            subtitle = getString(R.string.flight_tracker_subtitle),
            action = CellIcon(
                R.drawable.ic_arrow_left,
                onClick = this::requestDismiss
            ),
            rightAction = onSkip?.let {
                // The skip action appears only when an onSkip callback was supplied; with the
                // default null the toolbar has no right action.
                ToolbarAction(
                    title = getString(R.string.flight_tracker_skip),
                    tintText = true,
                    click = this::requestSkip
                )
            }
        )
    }

    val airlineField = mutableStateOf(EmailFormState())

    val flightNumberField = mutableStateOf(EmailFormState())

    val timeField = mutableStateOf(EmailFormState())

    val terminalField = mutableStateOf(EmailFormState())

    val saveButton = MutableLiveData<ButtonState>().also {
        it.value = ButtonState(
            title = getString(R.string.flight_tracker_save),
            onClick = this::requestSend
        )
    }

    override fun requestDismiss() {
        onDismiss()
    }

    private fun requestSend() {
        onSendRequested()

        // The subclass hook onSendRequested has already run on the calling thread, before the save
        // result is known.
        viewModelScope.launch(Dispatchers.IO) {
            // createFlightInfo returns null when every input is empty, and that null is passed to
            // the use case as it is.
            when (saveFlightInfoUseCase.execute(createFlightInfo())) {
                is PaymentOutcome.EmptyOutcome -> {
                    // Emits before onSave and onDismiss; with no skipConfirmation flow, only the
                    // two callbacks run.
                    skipConfirmation?.emit(true)
                    onSave()
                    onDismiss()

                }
                is PaymentOutcome.OutcomeFailure -> {
                    // postValue rather than setting value, because this branch runs on an IO
                    // thread.
                    dialogEvent.postValue(
                        Event(
                            GenericDialogErrorEvent()
                        )
                    )
                }
            }
        }
    }

    private fun requestSkip() {
        onSkipRequested()

        // Skipping saves nothing: it emits the same confirmation as a successful save, then calls
        // onSkip and onDismiss.
        viewModelScope.launch(Dispatchers.IO) {
            skipConfirmation?.emit(true)
            onSkip?.invoke()
            onDismiss()
        }
    }


    /**
     * Returns null only when all four inputs are blank after trimming. Otherwise each blank text
     * becomes null, so " BA12 " with an empty airline gives carrierCode "BA12" and airline null.
     */
    fun createFlightInfo(): FlightInfo? {

        // These locals shadow the state properties of the same names; below, the names refer to
        // the trimmed strings.
        val flightNumberField = flightNumberField.value.text?.trim()
        val airlineField = airlineField.value.text?.trim()
        val terminalField = terminalField.value.text?.trim()

        if (flightNumberField.isNullOrEmpty()
            && airlineField.isNullOrEmpty()
            && arrivalTime == null
            && terminalField.isNullOrEmpty()
        ) {
            return null
        }

        return FlightInfo(
            carrierCode = flightNumberField.takeUnless { it.isNullOrEmpty() },
            airline = airlineField.takeUnless { it.isNullOrEmpty() },
            arrivalTime = arrivalTime,
            terminal = terminalField.takeUnless { it.isNullOrEmpty() },
        )
    }


    /**
     * Replaces each field state as a whole, so any text entered before the call is lost; the
     * stored values arrive later through setupData.
     */
    open fun setupFields() {
        airlineField.value = EmailFormState(
            title = getString(R.string.flight_tracker_airline_input),
            text = "",
            hint = getString(R.string.flight_tracker_airline_input),
            onChange = { value, _ ->
                setAirline(value)
                updateSaveButton()

            },
            onClear = ClearAirlineAction(this)
        )

        flightNumberField.value = EmailFormState(
            title = getString(R.string.flight_tracker_number_input),
            text = "",
            hint = getString(R.string.flight_tracker_number_input),
            onChange = SetFlightNumberAction(this),
            onClear = ClearFlightNumberAction(this)
        )

        // The time field has no onChange or onClear, so its text changes only through setTime.
        timeField.value = EmailFormState(
            title = getString(R.string.flight_tracker_time_input),
            text = "",
            hint = getString(R.string.flight_tracker_time_input),
            onRightActionClick = OpenTimePickerAction(this)
        )

        terminalField.value = EmailFormState(
            title = getString(R.string.flight_tracker_terminal_input),
            text = "",
            hint = getString(R.string.flight_tracker_terminal_input),
            onChange = SetTerminalAction(this),
            onClear = ClearTerminalAction(this)
        )

        // Started after all four fields are assigned, because the setters copy the current state
        // and need the titles and handlers to be in place.
        setupData()
    }

    private fun setupData() {
        viewModelScope.launch(Dispatchers.IO) {
            // An error from either use case counts as no data, so every field falls back to an
            // empty string.
            val flightInfo = when (val outcome = getBookingFlightInfoUseCase.execute()) {
                is Result.ResultError -> null
                is Result.ResultSuccess -> outcome.data
            }

            // Set from the loaded info so createFlightInfo includes the time even if the picker is
            // never opened.
            arrivalTime = flightInfo?.arrivalTime

            bookingDate = when (val result = getBookingDateUseCase.execute()) {
                is Result.ResultError -> null
                is Result.ResultSuccess -> result.data
            }

            setAirline(flightInfo?.airline ?: "")
            setFlightNumber(flightInfo?.carrierCode ?: "")
            setTime(flightInfo?.arrivalTime?.let { timeFormatter.format(it) } ?: "")
            setTerminal(flightInfo?.terminal ?: "")
        }
    }

    /**
     * Each setter copies the current state and changes only its text, keeping the title, hint and
     * handlers.
     */
    fun setAirline(name: String) {
        airlineField.value = airlineField.value.copy(text = name)
    }

    fun setTime(time: String) {
        timeField.value = timeField.value.copy(text = time)
    }

    fun setFlightNumber(number: String) {
        // Uppercased on the way in, so "ba12" is stored as "BA12".
        flightNumberField.value = flightNumberField.value.copy(text = number.uppercase())
    }

    fun setTerminal(terminal: String) {
        terminalField.value = terminalField.value.copy(text = terminal)
    }

    fun updateSaveButton() {

        // The validator sees null when the form is empty.
        val validformat = flightInfoValidator.isValid(createFlightInfo())

        // The flight number check gets the raw field text, untrimmed and possibly null.
        val failFlight = when (getValidatedFlightNumberUseCase.validate(flightNumberField.value.text)) {
            is Result.ResultSuccess -> false
            is Result.ResultError -> true
        }
        // Enabled only when both checks pass. The copy keeps the title and onClick set at
        // construction.
        saveButton.value = saveButton.value?.copy(enabled = !failFlight && validformat)
    }

    override fun refresh() {
        // A refresh simply reruns the subclass's loadData.
        loadData()
    }

    override fun onClose() {
        onDismiss()
    }

    abstract fun loadData()

    abstract fun onSendRequested()

    abstract fun onSkipRequested()
}
