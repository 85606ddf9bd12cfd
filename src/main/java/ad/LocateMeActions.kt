package ad

import app.booking.LocationDisabledAction
import app.booking.MissingPermissionAction
import app.booking.RefreshLocationReference
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.launch

/** The locate-me button's tap: the passenger's location is looked up again. */
class LocateMeAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() = RefreshLocationReference(viewModel)()
}

/** The locate-me button's tap while the app may not read the location: the permission is asked for. */
class LocateMeFailureAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() = MissingPermissionAction(viewModel)()
}

/** The locate-me button's tap while the device's location is off: the passenger is sent to turn it on. */
class LocateMeRetryAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { LocationDisabledAction(viewModel)() }
    }
}

/** A tap on a stop's marker: the route is edited, as from the destination's marker. */
class StopMarkerClickAction(private val viewModel: BookingViewModel, private val address: DomainAddress) : () -> Unit {
    override fun invoke() = viewModel.onDestinationMarkerClicked()
}
