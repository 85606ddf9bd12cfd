/*
 * Coordinates a pickup screen that switches between a pickup summary and a full address search.
 * The mode field decides which collaborator handles back presses and refreshes, and modeLiveData
 * and layoutLiveData publish each switch to the UI. Tapping the destination summary label records
 * the field to focus, switches to address mode and emits a navigation event; a later
 * setContentLayout call then applies that focus. load must run first, because it wires the summary
 * label, prepares the search and starts the Compose state mirrors.
 */
package app.pickupaddress

import android.app.Application

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.address.AddressViewModel
import app.analytics.DestinationSelectedEvent
import app.base.BaseViewModel
import app.base.dispatchEvent
import app.base.getString
import app.booking.details.BookingDetailsViewModel
import app.common.Event
import app.event.EventDispatcher
import app.fields.DefaultAddressFields
import app.form.AddressFormState
import app.form.EmailFormState
import app.form.SummaryLabelState
import app.form.ToolbarState

import com.belronex.core.presentation.AddressFieldType

import com.lehweride2.passengerapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PickupAddressViewModel(
    application: Application,
    @JvmField val pickupViewModel: BookingDetailsViewModel,
    @JvmField val addressStore: AddressViewModel,
    val sessionStore: EventDispatcher
) : BaseViewModel(application) {

    enum class PickupAddressMode {
        PICKUP,
        ADDRESS
    }

    enum class ContentLayout {
        SUMMARY,
        FULL
    }

    private var focusedField: AddressFieldType? = null
    @JvmField var mode = PickupAddressMode.PICKUP

    /**
     * Falls back to destinationText() when no address is selected.
     */
    val destinationLabel: LiveData<ToolbarState> = addressStore.selectedAddress.map { address ->
        address?.let { toTextDisplay(displayAddress = it) }
            ?: destinationText()
    }
    val modeLiveData = MutableLiveData<PickupAddressMode>()
    val layoutLiveData = MutableLiveData<ContentLayout>()
    val navigationEvents = MutableLiveData<Event<DestinationFocusEvent>>()
    val addressEvents = MutableLiveData<Event<AddressCollapseEvent>>()
    val summaryState = MutableLiveData<SummaryLabelState>()
    val isAddressMode = modeLiveData.map { it == PickupAddressMode.ADDRESS }

    //compose
    val pickupState: MutableState<AddressFormState> = mutableStateOf(AddressFormState(EmailFormState()))
    val destinationState: MutableState<AddressFormState> = mutableStateOf(AddressFormState(EmailFormState()))

    /**
     * In address mode, a back press returns to pickup, forwards the back press to the address
     * store and posts an event that collapses the address panel.
     */
    override fun onBackPressed() {
        focusedField = null
        when (mode) {
            PickupAddressMode.PICKUP -> pickupViewModel.onBackPressed()
            PickupAddressMode.ADDRESS -> {
                showPickup()
                addressStore.onBackPressed()
                addressEvents.postValue(Event(AddressCollapseEvent))
            }
        }
    }

    /**
     * Uses the same 1 and 2 codes that setContentLayout accepts.
     */
    fun modeNumber() = when (mode) {
        PickupAddressMode.PICKUP -> 1
        PickupAddressMode.ADDRESS -> 2
    }

    fun load() {
        showPickup()
        summaryState.postValue(
            SummaryLabelState(
                getString(
                    this,
                    R.string.pickup_screen_label_anonymousEnterDestination
                )
            ) { onDestinationSelected() })
        pickupViewModel.loadPickup()

        addressStore.prepareSearch()
        // The confirmation callback switches to the main dispatcher before it notifies the session
        // store.
        addressStore.onAddressConfirmed =
            { viewModelScope.launch(Dispatchers.Main) { sessionStore.onSelectionConfirmed() } }


        // Copies each address store field state into this view model, with previousSearchEnabled
        // turned off unless mode is ADDRESS. Mode is read only when the field state changes, so a
        // mode switch alone does not update the copy. Each call to load launches another pair of
        // collectors.
        snapshotFlow { addressStore.pickupFieldState.value }
            .onEach {
                this.pickupState.value = addressStore.pickupFieldState.value.copy(addressField = addressStore.pickupFieldState.value.addressField.copy(previousSearchEnabled = addressStore.pickupFieldState.value.addressField.previousSearchEnabled && mode == PickupAddressMode.ADDRESS))

            }.launchIn(viewModelScope)

        snapshotFlow { addressStore.destinationFieldState.value }
            .onEach {
                this.destinationState.value = addressStore.destinationFieldState.value.copy(addressField = addressStore.destinationFieldState.value.addressField.copy(previousSearchEnabled = addressStore.destinationFieldState.value.addressField.previousSearchEnabled && mode == PickupAddressMode.ADDRESS))
            }.launchIn(viewModelScope)

    }

    // contentLayoutMode is 1-based; 0 stands for no mode
    fun setContentLayout(contentLayoutMode: Int) {
        // Example: after onDestinationSelected, mode is already ADDRESS and destination is
        // pending, so setContentLayout(2) keeps the mode and focuses destination.
        // setContentLayout(1) from ADDRESS switches to pickup and forwards a back press to the
        // address store. Any code other than 2 means pickup.
        val previousMode = mode
        if (contentLayoutMode == 0) {
            throw NullPointerException()
        }
        when (contentLayoutMode) {
            2 -> showAddress()
            1 -> showPickup()
            else -> showPickup()
        }

        if (previousMode != mode) {
            if (previousMode == PickupAddressMode.ADDRESS) {
                addressStore.onBackPressed()
            } else {
                addressStore.focusField(focusedField)
            }
        } else {
            if (previousMode == PickupAddressMode.ADDRESS && focusedField != null) {
                addressStore.focusField(focusedField)
            }
        }
        // The pending focus is used at most once, whichever branch ran.
        focusedField = null
    }

    private fun showAddress() {
        // Guarded so that repeated calls do not prepare the search again or repost state.
        if (mode != PickupAddressMode.ADDRESS) {
            mode = PickupAddressMode.ADDRESS
            addressStore.prepareSearch()
            modeLiveData.postValue(mode)
            layoutLiveData.postValue(ContentLayout.FULL)
        }
    }

    /**
     * Unlike showAddress, this always resets pickup and reposts state, even when already in pickup
     * mode. It also drops any pending focus.
     */
    private fun showPickup() {
        focusedField = null
        mode = PickupAddressMode.PICKUP
        pickupViewModel.resetPickup()
        modeLiveData.postValue(mode)
        layoutLiveData.postValue(ContentLayout.SUMMARY)
    }

    private fun onDestinationSelected() {
        // Set before showAddress because setContentLayout reads it to decide what to focus.
        focusedField = DefaultAddressFields.destination
        dispatchEvent(pickupViewModel, pickupViewModel.eventDispatcher, DestinationSelectedEvent)
        pickupViewModel.viewModelScope.launch(Dispatchers.IO) { pickupViewModel.loadDestinations() }
        showAddress()
        navigationEvents.postValue(Event(DestinationFocusEvent))
    }

    override fun refresh() {
        when (mode) {
            PickupAddressMode.PICKUP -> pickupViewModel.refresh()
            PickupAddressMode.ADDRESS -> addressStore.refresh()
        }
    }
}
