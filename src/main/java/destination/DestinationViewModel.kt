package destination

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import navigation.AddressFlowNavigator

/**
 * The booking flow's addresses, kept in the booking host's store: the address screens tell it when
 * an address of the booking has been set, and it takes the flow on: a destination set opens the
 * offers, a pickup or a stop set closes its search.
 */
class DestinationViewModel(
    application: Application,
    private val navigator: AddressFlowNavigator,
) : BaseViewModel(application) {

    fun onDestinationAddressSet() {
        viewModelScope.launch { navigator.goToOfferScreenFromAddress() }
    }

    fun onPickupAddressSet() = navigator.onPickupAddressDismissed()

    fun onViaSet() = navigator.onViaAddressDismissed()
}
