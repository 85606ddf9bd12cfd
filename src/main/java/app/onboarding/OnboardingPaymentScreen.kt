/*
 * Collects the view model's three screen LiveData and its isEnabled flag as Compose state, and
 * hands them to PaymentMethodsContent.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.addresses.PaymentMethodsContent
import components.ButtonState
import model.ToolbarState

/** The payment step's screen: its payment methods and the skip button, while it may be used. */
@Composable
fun OnboardingPaymentScreen(viewModel: OnboardingPaymentMethodsViewModel) {
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
    val methods by viewModel.paymentMethods.observeAsState(emptyList())
    // Until the view model posts values, an empty toolbar, no methods and a blank, disabled skip
    // button are drawn.
    val skip by viewModel.skipButton.observeAsState(ButtonState(text = "", enabled = false, onClick = {}))
    val enabled by viewModel.isEnabled.observeAsState(false)
    PaymentMethodsContent(toolbar, methods, skip, enabled, currentComposer, 0)
}
