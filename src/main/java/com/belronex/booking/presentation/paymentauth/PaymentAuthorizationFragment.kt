package com.belronex.booking.presentation.paymentauth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.booking.ui.AuthorizeComposables
import app.paymentauth.PaymentAuthDetailsViewModel
import app.theme.PassengerAppTheme
import elnovia.ElnoViaFragment

/**
 * The payment authorization of the booking just placed, on the booking host: a card with a spinner
 * while the authorization is polled, asked for at the bank and confirmed; then the driver search.
 */
internal class PaymentAuthorizationFragment : ElnoViaFragment<PaymentAuthDetailsViewModel>(PaymentAuthDetailsViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { PassengerAppTheme { AuthorizeComposables.authorizeContent(l0.g_2(currentComposer), 0) } }
        }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    @Deprecated("The bank's page answers through the activity result.")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onRedirectResult(requestCode, data)
    }
}
