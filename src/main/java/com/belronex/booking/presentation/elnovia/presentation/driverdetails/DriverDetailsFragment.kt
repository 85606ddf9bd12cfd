package com.belronex.booking.presentation.elnovia.presentation.driverdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.cards.ui.HomeContent
import app.driverdetails.DriverDetailsViewModel
import elnovia.ElnoViaFragment

/**
 * The assigned driver of the ride, on the booking host: the driver, the tip, the payment method and
 * the options (call the driver, cancel). The ride is read again while it shows; its next step (the
 * ride's end, a cancellation) moves on ([ElnoViaFragment.updateElnoViaStep]).
 */
class DriverDetailsFragment : ElnoViaFragment<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { HomeContent(viewModel, onComponentUpdated = {}) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewReady()
    }

    override fun onResume() {
        super.onResume()
        // The tips are read again too: the passenger may come back from setting one.
        viewModel.bookingSource.refresh()
        viewModel.refresh()
    }

    override fun onPause() {
        viewModel.stopUpdates()
        super.onPause()
    }
}
