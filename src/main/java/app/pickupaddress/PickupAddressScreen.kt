/*
 * Renders, inside the app theme, the ride item screen bound to the pickup view model's destination
 * label.
 */
package app.pickupaddress

import androidx.compose.runtime.Composable

import app.ride.RideItemScreen
import app.theme.PassengerAppTheme

import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment

@Composable
fun PickupAddressScreen(fragment: PickupAddressFragment) {
    PassengerAppTheme {
        RideItemScreen(fragment.viewModel.destinationLabel)
    }
}
