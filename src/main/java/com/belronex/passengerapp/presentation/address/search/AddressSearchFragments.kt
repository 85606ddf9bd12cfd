package com.belronex.passengerapp.presentation.address.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.addresses.AddressesScreen
import app.presentation.fragment.AddressAndPaymentObserver
import app.presentation.fragment.AddressesViewModel
import app.presentation.fragment.HiltDestinationAddressSearchFragment
import app.presentation.fragment.HiltPickupAddressSearchFragment
import app.presentation.fragment.HiltViaAddressSearchFragment
import app.presentation.fragment.PickupAddressChallengeObserver
import com.belronex.booking.presentation.BookingActivity

/*
 * The booking flow's address search screens: a search field over the recent addresses or the
 * matches of the text (app.addresses.AddressesScreen), for the pickup, the destination and a stop.
 * Their view models come through their Hilt bases' injectors. On the booking host, the pickup's and the
 * destination's searches read their lists again when the host's addresses were updated (its
 * addressUpdatedEvent, through the merged observers).
 */

private fun searchScreen(fragment: androidx.fragment.app.Fragment, viewModel: () -> AddressesViewModel) =
    ComposeView(fragment.requireContext()).apply { setContent { AddressesScreen(viewModel()) } }

/** The booking host's address updates; none where another activity (the history's pre-booking edit) hosts the search. */
private fun androidx.fragment.app.Fragment.hostAddressUpdates() = (activity as? BookingActivity)?.viewModel?.addressUpdatedEvent

class SearchHistoryEditPrebookingPickupAddressFragment :
    HiltPickupAddressSearchFragment<PickupAddressSearchViewModel>(PickupAddressSearchViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return searchScreen(this) { viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initScreen()
        hostAddressUpdates()?.observe(viewLifecycleOwner, PickupAddressChallengeObserver(this, 0))
    }

    companion object {
        /** Read by the merged observers before they use the fragment, as its static initialisation. */
        const val CLASS_INIT = 0
    }
}

class SearchHistoryEditPrebookingDestinationAddressFragment :
    HiltDestinationAddressSearchFragment<DestinationAddressSearchViewModel>(DestinationAddressSearchViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return searchScreen(this) { viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initScreen()
        hostAddressUpdates()?.observe(viewLifecycleOwner, AddressAndPaymentObserver(this, 0))
    }

    companion object {
        /** Read by the merged observers before they use the fragment, as its static initialisation. */
        const val CLASS_INIT = 0
    }
}

class SearchHistoryEditPrebookingViaAddressFragment :
    HiltViaAddressSearchFragment<ViaAddressSearchViewModel>(ViaAddressSearchViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return searchScreen(this) { viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initScreen()
    }
}
