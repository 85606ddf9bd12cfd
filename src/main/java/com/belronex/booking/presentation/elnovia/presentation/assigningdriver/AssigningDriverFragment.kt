package com.belronex.booking.presentation.elnovia.presentation.assigningdriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.booking.ui.PaymentAuthorizationScreen
import elnovia.ElnoViaFragment
import elnovia.SearchDriverViewModel

/**
 * The driver search of a placed booking, on the booking host: the search's card pager with the
 * expected wait and the cancel button. While it shows, the ride is read again and again; once a
 * driver is assigned (or the ride ends) the ride's step moves on ([ElnoViaFragment.updateElnoViaStep]).
 */
class AssigningDriverFragment : ElnoViaFragment<SearchDriverViewModel>(SearchDriverViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { PaymentAuthorizationScreen.Screen(viewModel, null, l0.g_2(currentComposer), 0, 2) }
        }

    override fun onResume() {
        super.onResume()
        viewModel.start()
        viewModel.refresh()
    }

    override fun onPause() {
        viewModel.stopPolling()
        super.onPause()
    }
}
