package app.pickupaddress

import androidx.compose.runtime.Composable

import app.ride.AddressSuggestionsFromLiveData
import app.theme.PassengerAppTheme

import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment

@Composable
fun PickupFieldsScreen(fragment: PickupAddressFragment) {
    PassengerAppTheme {
        AddressSuggestionsFromLiveData(fragment.viewModel.pickupViewModel.addressSuggestions)
    }
}
