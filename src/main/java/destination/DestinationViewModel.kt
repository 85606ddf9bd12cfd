package destination

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belronex.core.domain.model.booking.DomainOffer
import kotlinx.coroutines.launch
import navigation.AddressFlowNavigator
import offerselection.SelectOfferUseCase

/**
 * The booking flow's addresses, kept in the booking host's store: the address screens tell it when
 * an address, the date or the flight of the booking has been set, and it takes the flow on: a
 * destination set opens the offers, a pickup or a stop set closes its search, a date or a flight its sheet.
 */
class DestinationViewModel(
    application: Application,
    private val navigator: AddressFlowNavigator,
    private val offerSelector: SelectOfferUseCase,
) : BaseViewModel(application) {

    fun onDestinationAddressSet() {
        viewModelScope.launch { navigator.goToOfferScreenFromAddress() }
    }

    fun onPickupAddressSet() = navigator.onPickupAddressDismissed()

    fun onViaSet() = navigator.onViaAddressDismissed()

    /** The booking's date set: the date sheet closes. */
    fun onDateSelected() = navigator.onDateDismissed()

    /** The flight's details set: the flight form closes. */
    fun onFlightInfoUpdated() = navigator.onCaltaRixDismissed()

    /** An offer chosen from the destination's offer list (OfferSelectedAction2): it is put on the booking and the offers open. */
    fun onOfferSelected(offer: DomainOffer) {
        viewModelScope.launch {
            offerSelector.select(offer)
            navigator.goToOfferScreenFromAddress()
        }
    }
}
