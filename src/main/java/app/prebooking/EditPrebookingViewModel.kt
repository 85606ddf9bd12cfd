/*
 * Drives a screen for editing an existing prebooking: it loads the booking, keeps an edited copy
 * in mutable fields and turns that copy into LiveData states for the date field, address rows,
 * flight info, vehicle type, fare summary and save button. fetchPreBooking is the main path: it
 * loads the booking, keeps the first loaded copy for restoring, then refreshes the vehicle type,
 * the fare and the rows in that order, each reading the shared booking field. Address callbacks
 * patch booking from the resolver's selection and redraw it, while date, flight and offer
 * callbacks reload the whole booking. Saving first checks the vehicle choice and the via
 * coordinates, and dismissing clears the edit state and restores the original booking. Subclasses
 * supply navigation, tracking and tripRepository through the abstract members.
 */
package app.prebooking

import addressselection.BookingAddressResolver
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getFormattedString
import base.getQuantityString
import base.getString
import base.paymentMethodIconRes
import booking.BookingDraft
import booking.DomainOffer
import cells.CellIcon
import cells.CellModel
import com.lehweride2.passengerapp.R
import dialogs.BookingErrorDialog
import dialogs.FleetsUnavailableDialog
import events.Event
import fare.FareType as ChargeType
import fare.FareQuote
import faredata.FareRepository
import farequote.GetFareQuoteUseCase
import fleetdata.FleetRepository
import app.domain.fleets.FleetsResult
import fleets.GetFleetsUseCase
import flight.FlightDetails
import flightavailability.ValidateFlightInfoAvailabilityUseCase
import flightinfo.createFlightDetails
import flights.FlightInfo
import flightsave.SaveFlightInfoUseCase
import app.format.DoubleFormatter
import app.format.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offerselection.SelectOfferUseCase
import payment.contentDescription
import payment.detailsLabel
import payment.displayName
import prebookingresult.PrebookingResult
import prebookings.GetPrebookingUseCase
import pricing.FareFormatter
import restore.RestorePrebookingUseCase
import result.Result
import summary.SummaryCellState
import tags.AddressTag
import ui.ButtonState
import ui.CellItem
import ui.FormFieldState
import ui.NoticeState
import ui.ToolbarState
import vehicles.VehicleTypeState

/**
 * The injected use cases and lambdas are what the handlers below call; the view model itself holds
 * only the edit state and the UI states built from it.
 */
abstract class EditPrebookingViewModel(
    application: Application,
    val dateFormatter: TimeFormatter,
    val vehicleTypesProvider: FleetRepository,
    val fareProvider: FareRepository,
    val fleetsProvider: GetFleetsUseCase,
    val fareQuoteProvider: GetFareQuoteUseCase,
    val prebookingProvider: GetPrebookingUseCase,
    val bookingRestorer: RestorePrebookingUseCase,
    val flightInfoUpdater: SaveFlightInfoUseCase,
    val offerSelector: SelectOfferUseCase,
    val addressResolver: BookingAddressResolver,
    val flightInfoAvailability: ValidateFlightInfoAvailabilityUseCase,
    val priceFormatter: FareFormatter,
    val flightFormatter: TimeFormatter,
    val clock: DoubleFormatter,
    val onDateClick: () -> Unit,
    val onTimeClick: () -> Unit,
    val onAddFlightClick: () -> Unit,
    val onNoteChanged: (String) -> Unit,
    val onAddViaClick: () -> Unit,
    val onFlightNumberChanged: (String) -> Unit,
    val saveBooking: suspend () -> Unit,
    val onPickupSelected: suspend () -> Unit,
    val onDismissCallback: suspend () -> Unit,
) : BaseViewModel(application) {
    /**
     * Edit state shared by every update step: originalBooking is assigned only while it is still
     * null, booking is the copy that callbacks replace, and requestDismiss resets all of these
     * fields except originalBooking.
     */
    var originalBooking: BookingDraft? = null
    var booking: BookingDraft? = null
    var selectedVehicleId: String? = null
    /**
     * lastSelectedVehicleOption keeps the most recent non-null offer even after
     * selectedVehicleOption becomes null, so the save warning can still name it.
     */
    var lastSelectedVehicleOption: DomainOffer? = null
    var selectedVehicleOption: DomainOffer? = null
    /**
     * fareInitialized becomes true after the first updateFare call, whether it succeeds or fails;
     * initialFare is filled only when that first call succeeds, and later quotes are compared with
     * it.
     */
    var fareInitialized: Boolean = false
    var initialFare: FareQuote? = null
    var currentFare: FareQuote? = null
    var fareLabel: String? = null

    override val isLoading = MutableLiveData<Boolean>().apply {
        postValue(false)
    }

    val topBarState = MutableLiveData<ToolbarState>().apply {
        postValue(
            ToolbarState(
                title = getString(R.string.prebook_edit_title),
                navigationIcon = CellIcon(
                    iconRes = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss,
                ),
            ),
        )
    }
    val summaryState = MutableLiveData<SummaryCellState>()
    val fareHintState = MutableLiveData<NoticeState>()
    val dateFieldState = MutableLiveData<FormFieldState>()
    val rowsState = MutableLiveData<List<CellItem>>()
    val flightInfoState = MutableLiveData<FlightDetails?>()
    var vehicleTypeState = MutableLiveData<VehicleTypeState>()

    val inlineWarning = MutableLiveData<String?>()

    /**
     * Inline errors for via rows, keyed by address id. requestSave fills them and both requestSave
     * and onViaSet clear them. The rows read them when they are rebuilt, so a change only shows
     * after updateBookingFields runs.
     */
    val addressErrors = mutableMapOf<String, String>()

    /**
     * Recomputed by ButtonStateMapper from each new isLoading value. Being a MediatorLiveData, it
     * only follows its source while it has active observers.
     */
    val bottomBarState: MutableLiveData<ButtonState> = MediatorLiveData<ButtonState>().apply { addSource(isLoading) { value = ButtonStateMapper(this@EditPrebookingViewModel)(it) } }
    val saveButtonState = MutableLiveData<ButtonState>().apply {
        postValue(
            ButtonState(
                text = getString(R.string.prebook_save_cta),
                onClick = ::requestSave,
            ),
        )
    }

    /**
     * Builds the date field and the address rows from the booking passed in, not from the booking
     * field; a missing pickup time shows the ASAP text instead of a formatted time.
     */
    private suspend fun updateBookingFields(booking: BookingDraft) {
        dateFieldState.postValue(
            FormFieldState(
                title = getString(R.string.generic_header_date_time),
                value = booking.pickupTime?.let { dateFormatter.format(it) }
                    ?: getString(R.string.prebook_when_asap_status),
                hint = getString(R.string.generic_header_date_time),
                onClick = DateFieldClick(this),
            ),
        )
        // Rows go pickup first, then each via in list order, then destination. The pickup row
        // carries the add-via action, and each via row has a remove action tagged with that via's
        // id.
        val rows = ArrayList<CellItem>()
        rows.add(
            CellItem(
                field = FormFieldState(
                    title = getString(R.string.generic_header_pickup),
                    value = booking.pickup?.description,
                    hint = getString(R.string.generic_header_pickup),
                    onClick = PickupFieldClick(this),
                ),
                action = CellIcon(
                    iconRes = R.drawable.ic_add,
                    onClick = AddViaClick(this),
                ),
            ),
        )
        booking.vias?.forEach { address ->
            val id = address.id
            val description = address.description
            // A via without an entry in addressErrors gets a null error, so its row shows no error
            // text.
            val error = if (addressErrors.containsKey(id)) addressErrors[id] else null
            rows.add(
                CellItem(
                    field = FormFieldState(
                        title = getString(R.string.generic_header_via),
                        value = description,
                        hint = getString(R.string.generic_header_via),
                        tag = AddressTag(id),
                        error = error,
                        onClick = ViaFieldClick(this, id),
                    ),
                    action = CellIcon(
                        iconRes = R.drawable.ic_clear,
                        onClick = RemoveViaClick(this, AddressTag(id)),
                    ),
                ),
            )
        }
        rows.add(
            CellItem(
                field = FormFieldState(
                    title = getString(R.string.generic_header_destination),
                    value = booking.destination?.description,
                    hint = getString(R.string.generic_header_destination),
                    onClick = DestinationFieldClick(this),
                ),
            ),
        )
        // Flight info is refreshed and saved before the rows are posted.
        updateFlightInfo(booking)
        rowsState.postValue(rows)
    }

    private suspend fun restoreOriginalBooking() {
        originalBooking?.let {
            bookingRestorer.restore(it)
        }
    }

    /**
     * Asks for a fresh quote, then rebuilds the summary cell and the fare hint from the quote and
     * the booking's payment method.
     */
    private suspend fun updateFare() {
        when (val result = fareQuoteProvider.getFareQuote()) {
            is Result.Success -> {
                val fare = result.data
                currentFare = fare
                val label = when (fare.chargeType) {
                    ChargeType.FIXED -> getString(R.string.prebook_offer_fixed_fare)
                    ChargeType.ESTIMATED -> getString(R.string.prebook_offer_estimated_fare)
                    ChargeType.RANGE -> getString(R.string.prebook_offer_range_fare)
                }
                // The label is the charge-type text, a space, then the formatted price text.
                fareLabel = "$label ${priceFormatter.format(fare).text}"
                // Only the first call's successful quote becomes the baseline for the change hint.
                if (!fareInitialized) {
                    initialFare = currentFare
                }
            }
            is Result.Failure -> {
                currentFare = null
                fareLabel = null
            }
        }
        if (!fareInitialized) {
            fareInitialized = true
        }
        // The title falls back to the payment method name, then to an empty string. The method
        // name moves to the subtitle only when a fare label exists, so it never appears twice.
        val title = fareLabel
            ?: booking?.paymentMethod?.displayName(getApplication<Application>())
            ?: ""
        val subtitle = if (fareLabel != null) {
            booking?.paymentMethod?.displayName(getApplication<Application>())
        } else {
            null
        }
        val icon = CellIcon(iconRes = paymentMethodIconRes(booking?.paymentMethod))
        val caption = booking?.paymentMethod?.detailsLabel(getApplication<Application>())
        val description = booking?.paymentMethod?.contentDescription(getApplication<Application>())
        summaryState.postValue(
            SummaryCellState(
                cell = CellModel(
                    title = title,
                    subtitle = subtitle,
                    caption = caption,
                    icon = icon,
                    contentDescription = description,
                ),
            ),
        )
        // Example: a first quote of 20.00 and a later one of 24.50 give the change text with both
        // prices. Quotes that compare equal, a failed current quote or no baseline give the
        // generic hint.
        val current = currentFare
        val initial = initialFare
        val hint = if (current != null && initial != null && initial != current) {
            getFormattedString(
                R.string.prebook_fare_change_description,
                priceFormatter.format(initialFare!!).text,
                priceFormatter.format(currentFare!!).text,
            )
        } else {
            getString(R.string.prebook_fare_hint_description)
        }
        fareHintState.postValue(NoticeState(cell = CellModel(title = hint)))
    }

    /**
     * Picks the offer to show for the booking's offer among the fleets, passes it to offerSelector
     * (null included) and posts the vehicle type cell.
     */
    private suspend fun updateVehicleType() {
        val offer: DomainOffer? = when (val result = fleetsProvider.getFleets()) {
            is FleetsResult.Success -> {
                val fleets = result.data.fleets
                var matchedOffer: DomainOffer? = null
                val bookingOffer = booking?.offer
                if (bookingOffer != null) {
                    // The first fleet holding an offer with the same id wins, and
                    // selectedVehicleId then takes the booking offer's fleetId, not the id of the
                    // fleet it was found in.
                    for (fleet in fleets) {
                        val found = fleet.offers.firstOrNull { it.id == bookingOffer.id }
                        if (found != null) {
                            selectedVehicleId = bookingOffer.fleetId
                            matchedOffer = found
                            break
                        }
                    }
                }
                // Offer not found in any fleet: fall back to the first fleet's offer of the same category
                if (matchedOffer == null) {
                    val fleet = fleets.first()
                    val currentOffer = booking?.offer
                    matchedOffer = if (currentOffer != null) {
                        fleet.offers.firstOrNull { it.category == currentOffer.category }
                    } else {
                        null
                    }
                    selectedVehicleId = fleet.id
                }
                matchedOffer
            }
            is FleetsResult.Error -> {
                // Error shows a dialog and yields no offer; Empty yields no offer without a
                // dialog. In both cases selectedVehicleId keeps whatever an earlier call set.
                events.postValue(Event(FleetsUnavailableDialog(FleetsErrorAction(this), null)))
                null
            }
            is FleetsResult.Empty -> null
        }
        offerSelector.select(offer)
        // The current selection may become null, while lastSelectedVehicleOption changes only for
        // a non-null offer.
        selectedVehicleOption = offer
        offer?.let {
            lastSelectedVehicleOption = it
            // A capacity of 6 or less uses the car icon: 4 gives the car, 8 gives the van.
            val iconRes = if (it.capacity <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            // The cell is clickable only when the offer has a fleetId, which is passed to the
            // click handler.
            vehicleTypeState.postValue(
                VehicleTypeState(
                    id = it.id,
                    name = it.name,
                    iconRes = iconRes,
                    passengersLabel = getQuantityString(
                        R.plurals.offers_screen_label_passengers,
                        it.capacity,
                        it.capacity.toString(),
                    ),
                    highlighted = it.vehicleType.ordinal == 1,
                    onClick = it.fleetId?.let { fleetId -> DorleVanTypeClick(this, fleetId) },
                ),
            )
        } ?: run {
            // With no offer a placeholder cell with an empty id is shown, clickable only when a
            // fleet id was picked earlier.
            vehicleTypeState.postValue(
                VehicleTypeState(
                    id = "",
                    name = getString(R.string.prebook_vehicle_type_selector),
                    iconRes = R.drawable.ic_offer_car,
                    onClick = selectedVehicleId?.let { fleetId -> FleetVehicleTypeClick(this, fleetId) },
                ),
            )
        }
    }

    /**
     * Clears the edit state but keeps originalBooking so that restoreOriginalBooking still has it.
     */
    override fun requestDismiss() {
        booking = null
        selectedVehicleId = null
        lastSelectedVehicleOption = null
        selectedVehicleOption = null
        fareInitialized = false
        initialFare = null
        currentFare = null
        fareLabel = null
        // The restore and the dismiss callback run in separate coroutines, so neither waits for
        // the other.
        viewModelScope.launch(Dispatchers.IO) {
            restoreOriginalBooking()
        }
        viewModelScope.launch(Dispatchers.IO) {
            onDismissCallback()
        }
    }

    /**
     * Flight info applies only to a scheduled pickup that passes validation, and a validation
     * failure counts as unavailable. The validator is called even for ASAP bookings, whose result
     * is then false whatever it returns.
     */
    suspend fun canDisplayFlightInfo(booking: BookingDraft): Boolean {
        val isAsap = booking.pickupTime == null
        val available = when (val result = flightInfoAvailability.validate(booking.pickup)) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }
        return !isAsap && available
    }

    /**
     * The loading state gets 2 before the request and 0 on both the failure and the success exit.
     */
    fun fetchPreBooking() {
        updateLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            val result = prebookingProvider.getPrebooking()
            // Any result other than Success shows the error dialog, which dismisses the screen
            // when it is closed.
            if (result !is PrebookingResult.Success) {
                events.postValue(Event(BookingErrorDialog(onDismiss = ::requestDismiss)))
                updateLoadingState(0)
                return@launch
            }
            // Only the first successful load is kept as the booking to restore, so later reloads
            // do not move the restore point.
            if (originalBooking == null) {
                originalBooking = result.booking
            }
            booking = result.booking
            // booking is assigned first because updateVehicleType and updateFare read the field,
            // and the rows are then built from the loaded copy.
            updateVehicleType()
            updateFare()
            updateBookingFields(result.booking)
            updateLoadingState(0)
        }
    }

    /**
     * A date change is not patched locally; the whole prebooking is reloaded.
     */
    fun onDateSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchPreBooking()
        }
    }

    /**
     * Replaces the destination with the resolver's choice. A failed lookup yields null and so
     * clears the destination, and with no loaded booking nothing changes.
     */
    fun onDestinationAddressSet() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelScope.launch(Dispatchers.IO) {
                val selection = when (val result = addressResolver.getSelection()) {
                    is Result.Success -> result.data
                    is Result.Failure -> null
                }
                val destination = selection?.destination
                val updated = booking?.copy(destination = destination)
                booking = updated
                // The updated copy goes to updateDestination together with this view model.
                if (updated != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        updateDestination(this@EditPrebookingViewModel, updated)
                    }
                }
            }
        }
    }

    /**
     * Like a date change, a flight change reloads the whole prebooking.
     */
    fun onFlightInfoUpdated() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchPreBooking()
        }
    }

    /**
     * Clears the inline vehicle warning, then reloads the booking so that the chosen offer is read
     * back.
     */
    fun onOfferSelected(offer: DomainOffer) {
        viewModelScope.launch(Dispatchers.IO) {
            inlineWarning.postValue(null)
            fetchPreBooking()
        }
    }

    /**
     * Sets the pickup from the resolver's selection, where a failed lookup gives a null pickup.
     * The copy and the redraw run on the main dispatcher.
     */
    fun onPickupAddressSet() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelScope.launch(Dispatchers.IO) {
                val selection = when (val result = addressResolver.getSelection()) {
                    is Result.Success -> result.data
                    is Result.Failure -> null
                }
                val pickup = selection?.pickup
                viewModelScope.launch(Dispatchers.Main) {
                    booking = booking?.copy(pickup = pickup)
                    booking?.let { updateBookingFields(it) }
                }
            }
        }
    }

    fun onViaSet() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelScope.launch(Dispatchers.IO) {
                val selection = when (val result = addressResolver.getSelection()) {
                    is Result.Success -> result.data
                    is Result.Failure -> null
                }
                val vias = selection?.vias
                // Changing the vias drops every inline via error; they come back only on the next
                // save attempt.
                addressErrors.clear()
                val updated = booking?.copy(vias = vias)
                booking = updated
                if (updated != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        updateBookingFields(updated)
                    }
                }
            }
        }
    }

    /**
     * Three cases: when flight info is not displayable, null is saved and the row is hidden. When
     * it is displayable without info, null is saved and an add prompt is shown. When it is
     * displayable with info, the info is saved and its details are shown.
     */
    suspend fun updateFlightInfo(booking: BookingDraft) {
        val (flightInfo, flightDetails) = when (canDisplayFlightInfo(booking)) {
            true -> {
                val info = booking.flightInfo
                val details = if (info == null) {
                    null
                } else {
                    createFlightDetails(getApplication<Application>(), info, flightFormatter, FlightInfoClick(this))
                }
                listOf(
                    info,
                    details ?: FlightDetails(
                        text = getString(R.string.prebook_edit_flight_details_add),
                        onClick = AddFlightInfoClick(this),
                    ),
                )
            }
            false -> listOf(null, null)
        }
        // The pair is built as a list of nullable values, so both parts are cast back with safe
        // casts.
        flightInfoUpdater.save(flightInfo as? FlightInfo)
        flightInfoState.postValue(flightDetails as? FlightDetails)
    }

    /**
     * Before saving, a vehicle offer must be selected and every via must have coordinates.
     */
    private fun requestSave() {
        // With no current offer, the warning names the last chosen offer, or an empty name if none
        // was ever chosen.
        val warning = when (selectedVehicleOption == null) {
            true -> getFormattedString(
                R.string.prebook_vehicle_type_inline_warning,
                lastSelectedVehicleOption?.name ?: "",
            )
            false -> null
        }
        // Via errors are rebuilt from scratch on each attempt, keyed by the id of each via that
        // lacks coordinates.
        addressErrors.clear()
        booking?.vias?.forEach { address ->
            if (address.coordinates == null) {
                addressErrors[address.id] = getString(R.string.generic_form_inline_error_message)
            }
        }
        inlineWarning.postValue(warning)
        // When both checks pass, the save button shows loading, the saveBooking property runs on
        // IO and SaveCompletionHandler receives the job's completion.
        if (warning == null && addressErrors.isEmpty()) {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = true))
            val job = viewModelScope.launch(Dispatchers.IO) {
                saveBooking()
            }
            job.invokeOnCompletion(SaveCompletionHandler(this))
        } else {
            // Otherwise the current booking goes to the two-argument saveBooking together with
            // this view model, not to the suspend saveBooking property.
            booking?.let { current ->
                viewModelScope.launch(Dispatchers.IO) {
                    saveBooking(this@EditPrebookingViewModel, current)
                }
            }
        }
    }

    /**
     * A refresh is handed to the subclass's reload.
     */
    override fun refresh() {
        reload()
    }

    /**
     * Navigation, display and tracking hooks that each subclass implements.
     */
    abstract fun navigateBack()

    abstract fun openDateSelection()

    abstract fun openDestinationSearch()

    abstract fun openFlightInfo()

    abstract fun openPickupSearch()

    abstract fun reload()

    abstract fun showSaveError()

    abstract fun showVehicleSelection()

    /** The edited booking, which a save sends ([requestSaveCoroutine]). */
    abstract val tripRepository: EditedPrebookingRepository

    /** The edits are dropped: the booking as first loaded comes back and is read again. */
    fun onBookingCleared() {
        // The restore runs before the fetch in the same coroutine, so the reload reads the
        // restored booking; originalBooking itself stays as it was.
        viewModelScope.launch(Dispatchers.IO) {
            restoreOriginalBooking()
            fetchPreBooking()
        }
    }

    /** The rows drawn for [booking] ([updateDestination] and [saveBooking] hand theirs on here). */
    suspend fun updateRows(booking: BookingDraft) = updateBookingFields(booking)

    /** After a save the backend took, before [onPickupSelected]. */
    abstract fun onVehicleTypeChanged()

    abstract fun onBookingValidationErrorDialogShown()

    abstract fun trackNoCoverageErrorShown()

    abstract fun trackCancelDialogView()
}
