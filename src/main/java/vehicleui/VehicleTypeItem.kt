package vehicleui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cell.CellIcon
import cell.CellModel
import components.CellRow
import vehicles.VehicleTypeState

/** A pre-booking's vehicle type: its icon, its name and the passengers it seats; a tap runs its onClick. */
@Composable
fun VehicleTypeItem(modifier: Modifier = Modifier, vehicleType: VehicleTypeState) = CellRow(
    modifier,
    CellModel(
        title = vehicleType.name,
        subtitle = vehicleType.passengersLabel,
        leadingIcon = vehicleType.iconRes.takeIf { it != 0 }?.let { CellIcon(iconRes = it) },
        onClick = vehicleType.onClick ?: {},
    ),
)
