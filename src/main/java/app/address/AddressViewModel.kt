package app.address

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.form.AddressFormState
import app.form.EmailFormState
import app.search.SearchSection
import base.BaseViewModel
import base.getString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.R
import common.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pn.BookingAddressUpdater
import result.PaymentOutcome
import result.Result

/**
 * The address form of the pickup screen: the pickup and destination fields and the search of the
 * field in focus. What the passenger types is searched ([addressSuggestions]; the recent addresses
 * while the field is empty); a row picked becomes that address of the booking, after which
 * [addressSetEvent] and [onAddressConfirmed] tell of it. A destination picked is [selectedAddress],
 * and goes on to [onDestinationAddressSet].
 */
class AddressViewModel(
    application: Application,
    private val search: AddressSearch,
    private val addressUpdater: BookingAddressUpdater,
    private val onDestinationAddressSet: () -> Unit,
) : BaseViewModel(application) {

    val selectedAddress = MutableLiveData<DomainAddress?>()
    val addressSuggestions = MutableLiveData<List<SearchSection>>()
    val addressSetEvent = MutableLiveData<Event<Pair<AddressFieldType, DomainAddress>>>()
    var onAddressConfirmed: (() -> Unit)? = null

    val pickupFieldState: MutableState<AddressFormState> = mutableStateOf(field(AddressFieldType.Pickup, ""))
    val destinationFieldState: MutableState<AddressFormState> = mutableStateOf(field(AddressFieldType.DropOff, ""))

    private var focused: AddressFieldType = AddressFieldType.DropOff
    private var searchJob: Job? = null

    private fun stateOf(type: AddressFieldType) = if (type == AddressFieldType.Pickup) pickupFieldState else destinationFieldState

    private fun field(type: AddressFieldType, text: String, focus: Boolean = false) = AddressFormState(
        EmailFormState(
            text = text,
            hint = getString(if (type == AddressFieldType.Pickup) R.string.generic_header_pickup else R.string.generic_header_destination),
            requestFocus = focus,
            onTextChanged = { typed, _ -> onTextChanged(type, typed) },
        )
    )

    /** Starts a search with empty fields: the recent addresses show. */
    fun prepareSearch() {
        pickupFieldState.value = field(AddressFieldType.Pickup, "")
        destinationFieldState.value = field(AddressFieldType.DropOff, "")
        search("")
    }

    /** Focuses the field of [type] (the destination's when null) and searches its text. */
    fun focusField(type: AddressFieldType?) {
        focused = type ?: AddressFieldType.DropOff
        stateOf(focused).value = field(focused, stateOf(focused).value.textField.text, focus = true)
        search(stateOf(focused).value.textField.text)
    }

    override fun onBackPressed() {
        searchJob?.cancel()
        addressSuggestions.value = emptyList()
    }

    override fun refresh() = search(stateOf(focused).value.textField.text)

    /** Searches the field in focus again, as after its addresses changed. */
    fun reload() = refresh()

    private fun onTextChanged(type: AddressFieldType, text: String) {
        focused = type
        stateOf(type).value = field(type, text)
        search(text)
    }

    private fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            when (val found = search.sections(query, onSelect = ::select)) {
                is Result.Success -> {
                    addressSuggestions.postValue(found.data)
                    setViewState(CONTENT)
                }
                is Result.Error -> {
                    addressSuggestions.postValue(emptyList())
                    setViewState(ERROR)
                }
            }
        }
    }

    private fun select(address: DomainAddress) {
        val type = focused
        viewModelScope.launch {
            if (addressUpdater.updateAddress(type, address) is PaymentOutcome.Error) {
                setViewState(ERROR)
                return@launch
            }
            stateOf(type).value = field(type, address.description.orEmpty())
            if (type == AddressFieldType.DropOff) selectedAddress.postValue(address)
            addressSetEvent.postValue(Event(type to address))
            onAddressConfirmed?.invoke()
            if (type == AddressFieldType.DropOff) onDestinationAddressSet()
        }
    }
}
