package app.booking.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.AddressSearch
import app.booking.PickupSelection
import app.search.SearchSection
import base.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import common.Event
import kotlinx.coroutines.launch
import pn.BookingAddressUpdater
import result.PaymentOutcome
import result.Result
import tracking.EventDispatcher

/**
 * The pickup part of the pickup screen, kept in the booking host's store: the passenger's recent
 * places, listed as pickups ([addressSuggestions]). A place picked ([pickupSelection]) becomes the
 * booking's pickup, and [pickupUpdatedEvent] tells of it.
 */
class BookingDetailsViewModel(
    application: Application,
    val eventDispatcher: EventDispatcher,
    private val search: AddressSearch,
    private val addressUpdater: BookingAddressUpdater,
) : BaseViewModel(application) {

    val addressSuggestions = MutableLiveData<List<SearchSection>>()
    val pickupUpdatedEvent = MutableLiveData<Event<DomainAddress>>()
    @JvmField var pickupSelection: PickupSelection? = null

    /** A place picked from the list (the pickup screen's BookingEventObserver sets it as the pickup). */
    val pickupSelectionEvent = MutableLiveData<Event<PickupSelection>>()

    /** Lists the places the passenger may take as the pickup. */
    fun loadPickup() {
        viewModelScope.launch { loadDestinations() }
    }

    /** The passenger's recent places, each of which may be picked for the ride. */
    suspend fun loadDestinations() {
        when (val found = search.sections("") { onPickupSelected(PickupSelection(it)) }) {
            is Result.Success -> addressSuggestions.postValue(found.data)
            is Result.Error -> addressSuggestions.postValue(emptyList())
        }
    }

    /** Forgets a place picked but not yet set. */
    fun resetPickup() {
        pickupSelection = null
    }

    override fun refresh() = loadPickup()

    /** [selection] was picked: the screen's observer makes it the pickup. */
    fun onPickupSelected(selection: PickupSelection) {
        pickupSelectionEvent.postValue(Event(selection))
    }

    /** [selection] becomes the booking's pickup. */
    suspend fun updatePickup(selection: PickupSelection) {
        if (addressUpdater.updateAddress(AddressFieldType.Pickup, selection.address) is PaymentOutcome.Error) {
            setViewState(ERROR)
        } else {
            pickupUpdatedEvent.postValue(Event(selection.address))
        }
    }
}
