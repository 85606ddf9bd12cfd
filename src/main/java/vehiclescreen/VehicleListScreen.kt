package vehiclescreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.PassengerAppTheme
import gr.OfferModel
import hr.OfferCardPlain
import hr.OfferCardWithDefaultColors
import cell.CellModel
import components.ActionButton
import components.CellRow
import components.LoadingIndicator
import items.VehicleItem
import presentation.vehicle.VehicleListViewModel

/**
 * The vehicle list dialog: the chosen vehicle's details (seats, fare, ETA, the promo code's
 * discount), the fleet's vehicles to choose from (hr.OfferCard; the chosen one checked), and the
 * confirm button.
 */
@Composable
fun VehicleListScreen(vm: VehicleListViewModel) {
    val isLoading by vm.isLoading.observeAsState(true)
    // Observed so that the list takes taps once it shows its content (selectionEnabled).
    vm.isEnabled.observeAsState(false)
    val current by vm.currentOfferState.observeAsState()
    val vehicles by vm.vehicleListState.observeAsState(emptyList())
    val confirm by vm.confirmButtonState.observeAsState()
    PassengerAppTheme {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            current?.let { CellRow(Modifier, it.detailsCell()) }
            if (isLoading) LoadingIndicator(Modifier.padding(vertical = 16.dp))
            vehicles.forEach { vehicle ->
                // The chosen vehicle's card carries the check mark.
                if (vehicle.selected) OfferCardWithDefaultColors(Modifier, vehicle.offerModel())
                else OfferCardPlain(Modifier, vehicle.offerModel())
            }
            confirm?.let { ActionButton(Modifier.fillMaxWidth(), it, enabled = !isLoading) }
        }
    }
}

private fun VehicleItem.detailsCell() = CellModel(
    title = name,
    subtitle = details,
    caption = eta?.takeIf { it.isNotEmpty() },
    description = promoData?.takeIf { promoLabelVisible && it.isVisible }?.value,
    contentDescription = etaContentDesc,
    actionTitle = listOfNotNull(fare, surcharge).joinToString(" ").ifEmpty { null },
)

private fun VehicleItem.offerModel() = OfferModel(
    title = name,
    vehicleType = activeTime.orEmpty(),
    placeholderRes = icon,
    link = id,
    isValid = selected,
    onClick = onPress,
)
