package app.prebooking

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainOffer
import com.lehweride2.passengerapp.R
import fare.FareQuote
import fare.FareType
import kotlinx.coroutines.launch
import pricing.FareFormatter
import quote.DeliveryFare
import tags.AddressTag
import ui.ButtonState

// The pre-booking edit's taps, as EditPrebookingViewModel hands them to its fields and rows.

/** The date field: the date and time sheet. */
class DateFieldClick(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.openDateSelection()
}

class PickupFieldClick(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.openPickupSearch()
}

class DestinationFieldClick(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.openDestinationSearch()
}

/** The pickup row's add button: a new via. */
class AddViaClick(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.onAddViaClick()
}

/** A via's row: the via search, as for a new one. */
class ViaFieldClick(private val viewModel: EditPrebookingViewModel, private val viaId: String) : () -> Unit {
    override fun invoke() = viewModel.onAddViaClick()
}

/** A via's clear button: the via leaves the booking, and the rows are drawn again. */
class RemoveViaClick(private val viewModel: EditPrebookingViewModel, private val tag: AddressTag) : () -> Unit {
    override fun invoke() {
        val booking = viewModel.booking ?: return
        viewModel.viewModelScope.launch {
            viewModel.bookingRestorer.restore(booking.copy(vias = booking.vias?.filter { it.id != tag.id }))
            viewModel.onViaSet()
        }
    }
}

/** The vehicle type: the vehicle list of the fleet. */
class DorleVanTypeClick(private val viewModel: EditPrebookingViewModel, val fleetId: String) : () -> Unit {
    override fun invoke() = viewModel.showVehicleSelection()
}

class FleetVehicleTypeClick(private val viewModel: EditPrebookingViewModel, val fleetId: String) : () -> Unit {
    override fun invoke() = viewModel.showVehicleSelection()
}

/** The fleets-unavailable dialog's retry. */
class FleetsErrorAction(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.reload()
}

class FlightInfoClick(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.openFlightInfo()
}

class AddFlightInfoClick(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.openFlightInfo()
}

/** The bottom bar's button while [Boolean] says whether the screen loads: the save button, loading too. */
class ButtonStateMapper(private val viewModel: EditPrebookingViewModel) : (Boolean) -> ButtonState {
    override fun invoke(loading: Boolean): ButtonState =
        (viewModel.saveButtonState.value ?: ButtonState(text = viewModel.getString(R.string.prebook_save_cta))).copy(isLoading = loading)
}

/** When the save ends: the save button stops loading; a save that threw shows the save error. */
class SaveCompletionHandler(private val viewModel: EditPrebookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        viewModel.saveButtonState.postValue(viewModel.saveButtonState.value?.copy(isLoading = false))
        if (throwable != null && throwable !is kotlinx.coroutines.CancellationException) viewModel.showSaveError()
    }
}

/** Sets the screen's state ([BaseViewModel.LOADING], [BaseViewModel.CONTENT], [BaseViewModel.ERROR]); the loading flag follows it. */
fun EditPrebookingViewModel.updateLoadingState(state: Int) {
    isLoading.postValue(state == BaseViewModel.LOADING)
    setViewState(state)
}

/** A via's key: its text and point, as no id comes with an address. */
val DomainAddress.id: String get() = "${description.orEmpty()}@${coordinates?.latitude},${coordinates?.longitude}"

/** How many passengers the offer seats. */
val DomainOffer.capacity: Int get() = passengerCount

/** The kind of vehicle, by which an offer of another fleet stands in for the booked one. */
val DomainOffer.category: Int get() = vehicleType

/** The vehicle type's place among the kinds (0 standard, 1 large, 2 special). */
internal val Int.ordinal: Int get() = this

/** How firm the fare is. */
val FareQuote.chargeType: FareType get() = fareType

/** [fare] written as the delivery form writes a fare. */
fun FareFormatter.format(fare: FareQuote) = format(
    DeliveryFare(fare.amount, if (fare.fareType == FareType.RANGE) quote.FareType.Range else quote.FareType.Fixed, fare.maxAmount)
)
