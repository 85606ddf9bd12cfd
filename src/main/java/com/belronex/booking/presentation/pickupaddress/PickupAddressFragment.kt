package com.belronex.booking.presentation.pickupaddress

import app.booking.BookingEventObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.di.BaseBannerFragment
import app.form.AddressFormState
import app.pickupaddress.DestinationFocusEvent
import app.pickupaddress.FullAddressScreen
import app.pickupaddress.PickupAddressFragmentArgs
import app.pickupaddress.PickupAddressScreen
import app.pickupaddress.PickupAddressViewModel
import app.pickupaddress.PickupFieldsScreen
import app.theme.PassengerAppTheme
import com.belronex.booking.presentation.BookingActivity
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.R
import com.lehweride2.passengerapp.booking.R as NavR

/**
 * The booking host's root screen, the pickup. Its summary shows the destination label, the line
 * that starts entering the destination and the passenger's recent places to take as the pickup; its
 * address form (entered by the summary's line for the destination, from the map's pickup card, or
 * by the args' focused field) searches the pickup and the destination as they are typed, and opens
 * the search of a stop.
 */
class PickupAddressFragment : BaseBannerFragment<PickupAddressViewModel>(PickupAddressViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { PassengerAppTheme { PickupContent() } } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
        arguments?.let { PickupAddressFragmentArgs.fromBundle(it).focusedField }?.let(::editAddress)
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            // The form is open already; the destination field takes the focus.
            if (event.getContentIfNotHandled() == DestinationFocusEvent) viewModel.setContentLayout(ADDRESS_MODE)
        }
        // A pickup set on this screen takes the form back to the summary, and the map to the new pickup.
        viewModel.addressStore.addressSetEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (type, address) -> showAddressSet(type, address) }
        }
        viewModel.pickupViewModel.pickupSelectionEvent.observe(viewLifecycleOwner, BookingEventObserver(this, 3))
        viewModel.pickupViewModel.pickupUpdatedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showAddressSet(AddressFieldType.Pickup, it) }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Back closes the address form; on the summary, it also leaves the screen.
            override fun handleOnBackPressed() {
                val leaving = viewModel.modeNumber() == PICKUP_MODE
                viewModel.onBackPressed()
                if (leaving) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /** Opens the address form on the address of [type]. */
    fun editAddress(type: AddressFieldType) {
        viewModel.setContentLayout(ADDRESS_MODE)
        viewModel.addressStore.focusField(type)
    }

    private fun showAddressSet(type: AddressFieldType, address: DomainAddress) {
        viewModel.setContentLayout(PICKUP_MODE)
        val home = activity as? BookingActivity ?: return
        if (type == AddressFieldType.Pickup) home.showPickup(address) else home.viewModel.load()
    }

    @Composable
    private fun PickupContent() {
        val layout by viewModel.layoutLiveData.observeAsState(PickupAddressViewModel.ContentLayout.SUMMARY)
        val summary by viewModel.summaryState.observeAsState()
        val padding = dimensionResource(R.dimen.padding_default)
        Column(Modifier.fillMaxWidth()) {
            if (layout == PickupAddressViewModel.ContentLayout.FULL) {
                AddressField(viewModel.pickupState.value, Modifier.padding(padding))
                AddressField(viewModel.destinationState.value, Modifier.padding(horizontal = padding))
                Text(
                    stringResource(R.string.add_stop_label),
                    Modifier.fillMaxWidth().clickable { findNavController().navigate(NavR.id.nav_graph_booking_action_search_via_address) }.padding(padding)
                )
                FullAddressScreen(this@PickupAddressFragment)
            } else {
                PickupAddressScreen(this@PickupAddressFragment)
                summary?.let { Text(it.text, Modifier.fillMaxWidth().clickable(onClick = it.onClick).padding(padding)) }
                PickupFieldsScreen(this@PickupAddressFragment)
            }
        }
    }

    @Composable
    private fun AddressField(state: AddressFormState, modifier: Modifier) {
        val field = state.textField
        TextField(
            value = field.text,
            onValueChange = { field.onTextChanged(it, field.id) },
            modifier = modifier.fillMaxWidth(),
            label = field.hint?.let { { Text(it) } },
            singleLine = true,
        )
    }

    companion object {
        /** Read by the merged observers before they use the fragment, as its static initialisation. */
        const val CLASS_ID = 0

        private const val PICKUP_MODE = 1
        private const val ADDRESS_MODE = 2
    }
}
