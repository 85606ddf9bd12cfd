package com.belronex.passengerapp.presentation.address.search

import android.app.Application
import app.address.AddressSearch
import app.presentation.fragment.AddressesViewModel
import booking.BookingRepository
import bookingresult.BookingResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.R
import pn.BookingAddressUpdater
import result.PaymentOutcome

/** The search of the booking's pickup: the address picked becomes the pickup, then [onPickupAddressSet]. */
class PickupAddressSearchViewModel(
    application: Application,
    search: AddressSearch,
    private val addressUpdater: BookingAddressUpdater,
    private val onPickupAddressSet: () -> Unit,
) : AddressesViewModel(application, search, application.getString(R.string.generic_header_pickup)), app.addresssearch.SearchDeliveryPickupAddressViewModel {
    override suspend fun onAddressSelected(address: DomainAddress) {
        if (addressUpdater.updateAddress(AddressFieldType.Pickup, address) is PaymentOutcome.Error) setViewState(ERROR)
        else onPickupAddressSet()
    }
}

/** The search of the booking's destination: the address picked becomes the destination, then [onDestinationAddressSet]. */
class DestinationAddressSearchViewModel(
    application: Application,
    search: AddressSearch,
    private val addressUpdater: BookingAddressUpdater,
    private val onDestinationAddressSet: () -> Unit,
) : AddressesViewModel(application, search, application.getString(R.string.generic_header_destination)) {
    override suspend fun onAddressSelected(address: DomainAddress) {
        if (addressUpdater.updateAddress(AddressFieldType.DropOff, address) is PaymentOutcome.Error) setViewState(ERROR)
        else onDestinationAddressSet()
    }
}

/**
 * The search of a stop on the way: the address picked is added after the booking's other stops,
 * then [onViaSet]. Only a booking not placed yet takes a stop.
 */
class ViaAddressSearchViewModel(
    application: Application,
    search: AddressSearch,
    private val repository: BookingRepository,
    private val onViaSet: () -> Unit,
) : AddressesViewModel(application, search, application.getString(R.string.generic_header_via)) {
    override suspend fun onAddressSelected(address: DomainAddress) {
        val booking = repository.getBooking() as? BookingResult.NotPlacedBooking ?: return setViewState(ERROR)
        val draft = booking.draft.apply { vias = vias.orEmpty() + address }
        if (repository.updateBooking(draft) is PaymentOutcome.Error) setViewState(ERROR) else onViaSet()
    }
}
