package com.belronex.booking.presentation.address.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.addresses.AddressesScreen
import app.di.BaseBannerFragment
import app.presentation.fragment.AddressesViewModel
import com.belronex.passengerapp.presentation.address.search.DestinationAddressSearchViewModel
import com.belronex.passengerapp.presentation.address.search.PickupAddressSearchViewModel

/*
 * The delivery's address searches on the booking host, above the delivery order form: the booking
 * host's address search, whose picked address becomes the current booking's pickup or destination
 * and is then handed to the form (PickupAddressSetAction, JdDeliveryAddressSetRef), which the search
 * goes back to.
 */

private fun <T : AddressesViewModel> BaseBannerFragment<T>.searchScreen() =
    ComposeView(requireContext()).apply { setContent { AddressesScreen(viewModel) } }

class SearchDeliveryPickupAddressFragment :
    BaseBannerFragment<PickupAddressSearchViewModel>(PickupAddressSearchViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return searchScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initScreen()
    }

    companion object {
        /** Read by the merged observers before they use the fragment, as its static initialisation. */
        const val CLASS_ID = 0
    }
}

class SearchDeliveryDestinationAddressFragment :
    BaseBannerFragment<DestinationAddressSearchViewModel>(DestinationAddressSearchViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return searchScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initScreen()
    }
}
