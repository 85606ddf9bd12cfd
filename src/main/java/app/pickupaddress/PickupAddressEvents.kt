package app.pickupaddress

import com.belronex.core.domain.model.address.DomainAddress
import com.lehweride2.passengerapp.R
import model.ToolbarState

/** The destination is to be entered: the screen focuses it. */
object DestinationFocusEvent

/** The address form has been left: the screen collapses it. */
object AddressCollapseEvent

/** The destination label for [displayAddress]: its text. */
fun PickupAddressViewModel.toTextDisplay(displayAddress: DomainAddress) =
    ToolbarState(title = app.base.getString(this, R.string.generic_header_destination), subtitle = displayAddress.description)

/** The destination label while no destination is chosen. */
fun PickupAddressViewModel.destinationText() = ToolbarState(title = app.base.getString(this, R.string.generic_header_destination))
