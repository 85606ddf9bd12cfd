package payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.addresses.PaymentMethodListBody
import app.addresses.PaymentMethodsTitle
import app.payment.viewmodel.PaymentMethodsViewModel
import components.ButtonState
import model.ToolbarState
import ride.GenericError
import ride.rideHeader

/**
 * The passenger's payment methods, to choose one or add a card: in the payments activity the choice
 * is the default, on the booking host it pays for the booking (the payment selector).
 */
class PaymentMethodsFragment : ComposeFragment<PaymentMethodsViewModel>(PaymentMethodsViewModel::class.java) {
    @Composable
    override fun Content(viewModel: PaymentMethodsViewModel) {
        val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
        val items by viewModel.paymentMethods.observeAsState(emptyList())
        val button by viewModel.addCardButton.observeAsState(ButtonState())
        val enabled by viewModel.isListEnabled.observeAsState(true)
        val isError by viewModel.isError.observeAsState(false)
        Surface(Modifier.fillMaxSize()) {
            Column {
                rideHeader(toolbar)
                PaymentMethodsTitle(currentComposer, 0)
                if (isError) GenericError() else PaymentMethodListBody(button, items, enabled, currentComposer, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // A card added or changed on another screen shows when the list is back.
        viewModel.refresh()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }
}
