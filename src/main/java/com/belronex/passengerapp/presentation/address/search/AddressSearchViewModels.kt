package com.belronex.passengerapp.presentation.address.search

import android.app.Application
import app.address.AddressSearch
import app.presentation.fragment.AddressesViewModel
import booking.BookingRepository
import bookingresult.BookingResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import domain.DomainNavigationParams
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.R
import pn.BookingAddressUpdater
import result.PaymentOutcome
import tracking.EventDispatcher

/**
 * The search of the booking's pickup: the address picked becomes the pickup, then [onPickupAddressSet]
 * and [onPickupAddressDismissed]. Its favourites' steps are [onCreateFavourite] and [onFavouriteActions]
 * (null: the search's navigator's). The delivery's is made by di.InvoiceModule; the others leave out
 * what they don't take.
 */
class PickupAddressSearchViewModel @JvmOverloads constructor(
    application: Application,
    search: AddressSearch,
    private val addressUpdater: BookingAddressUpdater,
    private val onPickupAddressDismissed: () -> Unit = {},
    onCreateFavourite: ((DomainNavigationParams.CreateFavourite) -> Unit)? = null,
    onFavouriteActions: ((DomainFavourite) -> Unit)? = null,
    @Suppress("UNUSED_PARAMETER") dispatcher: EventDispatcher? = null,
    private val onPickupAddressSet: () -> Unit,
) : AddressesViewModel(application, search, application.getString(R.string.generic_header_pickup), onCreateFavourite, onFavouriteActions),
    app.addresssearch.SearchDeliveryPickupAddressViewModel {
    override suspend fun onAddressSelected(address: DomainAddress) {
        if (addressUpdater.updateAddress(AddressFieldType.Pickup, address) is PaymentOutcome.Error) setViewState(ERROR)
        else {
            onPickupAddressSet()
            onPickupAddressDismissed()
        }
    }
}

/**
 * The search of the booking's destination: the address picked becomes the destination, then
 * [onDestinationAddressSet] and [onDestinationAddressDismissed]. Its favourites' steps are
 * [onCreateFavourite] and [onFavouriteActions] (null: the search's navigator's). The delivery's is
 * made by di.ChatModule; the others leave out what they don't take.
 */
class DestinationAddressSearchViewModel @JvmOverloads constructor(
    application: Application,
    search: AddressSearch,
    private val addressUpdater: BookingAddressUpdater,
    private val onDestinationAddressDismissed: () -> Unit = {},
    onCreateFavourite: ((DomainNavigationParams.CreateFavourite) -> Unit)? = null,
    onFavouriteActions: ((DomainFavourite) -> Unit)? = null,
    @Suppress("UNUSED_PARAMETER") dispatcher: EventDispatcher? = null,
    private val onDestinationAddressSet: () -> Unit,
) : AddressesViewModel(application, search, application.getString(R.string.generic_header_destination), onCreateFavourite, onFavouriteActions) {
    override suspend fun onAddressSelected(address: DomainAddress) {
        if (addressUpdater.updateAddress(AddressFieldType.DropOff, address) is PaymentOutcome.Error) setViewState(ERROR)
        else {
            onDestinationAddressSet()
            onDestinationAddressDismissed()
        }
    }
}

/**
 * The search of a stop on the way: the address picked is added after the booking's other stops,
 * then [onViaSet]. Only a booking not placed yet takes a stop, or a placed pre-booking while it is edited.
 */
class ViaAddressSearchViewModel(
    application: Application,
    search: AddressSearch,
    private val repository: BookingRepository,
    private val onViaSet: () -> Unit,
) : AddressesViewModel(application, search, application.getString(R.string.generic_header_via)) {
    override suspend fun onAddressSelected(address: DomainAddress) {
        val booking = repository.getBooking()
        val draft = ((booking as? BookingResult.NotPlacedBooking)?.draft
            ?: (booking as? BookingResult.PlacedBooking)?.data?.takeIf { repository is app.prebooking.EditedPrebookingRepository }
            ?: return setViewState(ERROR)).let { it.copy(vias = it.vias.orEmpty() + address) }
        if (repository.updateBooking(draft) is PaymentOutcome.Error) setViewState(ERROR) else onViaSet()
    }
}
