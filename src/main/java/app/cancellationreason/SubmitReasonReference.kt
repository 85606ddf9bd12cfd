/*
 * Click action that launches on the view model's scope and submits the typed text as an OTHER
 * cancellation option. Once that finishes, it calls the view model's onSubmit.
 */
package app.cancellationreason

import androidx.lifecycle.viewModelScope
import app.cancellation.CancelReason
import app.cancellation.CancellationOption
import kotlinx.coroutines.launch
import ry.p0_2

class SubmitReasonReference(
    private val viewModel: CustomCancellationReasonViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(p0_2.b) {
            viewModel.submitReason(CancellationOption(CancelReason.OTHER, viewModel.customReason))
            viewModel.onSubmit()
        }
    }
}
