/*
 * Two composables for the offer screen that draw what they are given and keep no state of their
 * own: renderCard lays out the fleet choices and reports a tap through each fleet's own callback,
 * while OfferCardDetails turns a BookingSummary into a column of CellRow cells and skips every
 * section whose value is null. Which fleet is selected, and what a tap on an address row does,
 * come from the caller's data.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.ui.offer.FleetItem
import bookingsummary.BookingSummary
import cell.CellModel
import com.lehweride2.passengerapp.R
import components.CellRow

/** The fleets to choose from, side by side; the selected one in bold, a tap selects another. */
@Composable
fun renderCard(modifier: Modifier, fleets: List<FleetItem>) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // A tap passes the fleet's id to its onClick. The bold weight and primary colour only
        // follow isSelected, so the highlight moves only once the caller sends a new list.
        fleets.forEach { fleet ->
            Text(
                fleet.name,
                Modifier.clickable { fleet.onClick(fleet.id) }.padding(8.dp),
                fontWeight = if (fleet.isSelected) FontWeight.Bold else FontWeight.Normal,
                color = if (fleet.isSelected) LocalColors.current.textPrimary else LocalColors.current.textSecondary
            )
        }
    }
}

/**
 * The booking's details on the offer screen: the route (each end a row that leads back to its
 * address), the flight, the payment method, the vehicle and the fare.
 */
@Composable
fun OfferCardDetails(modifier: Modifier, details: BookingSummary) {
    Column(modifier.fillMaxWidth()) {
        details.addressDetails?.let { route ->
            route.pickupLocation?.let {
                CellRow(Modifier, CellModel(title = stringResource(R.string.generic_header_pickup), subtitle = it, onClick = details.onPickupClick))
            }
            // Stops get no click handler, unlike the two ends, and keep the route's order.
            route.stops.forEach { CellRow(Modifier, CellModel(title = stringResource(R.string.generic_header_via), subtitle = it)) }
            route.dropoffLocation?.let {
                CellRow(Modifier, CellModel(title = stringResource(R.string.generic_header_destination), subtitle = it, onClick = details.onDropoffClick))
            }
            // Date and time share one line, joined by a space. If only one is known it shows
            // alone, and if neither is known the line is dropped.
            listOfNotNull(route.pickupDate, route.pickupTime).takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(" "), style = MaterialTheme.typography.body2)
            }
        }
        details.flightDetails?.let { flight ->
            CellRow(
                Modifier,
                CellModel(
                    title = stringResource(R.string.generic_header_flight_details),
                    subtitle = listOfNotNull(flight.flightAndAirline, flight.arrivalTime, flight.terminal).joinToString(", ")
                )
            )
        }
        // Payment, vehicle and fare arrive already built as cells and show in that order, each
        // skipped when null.
        listOfNotNull(details.paymentMethod, details.vehicleDetails, details.fareDetails).forEach { CellRow(Modifier, it) }
    }
}
