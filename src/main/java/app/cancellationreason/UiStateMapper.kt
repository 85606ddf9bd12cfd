package app.cancellationreason

import app.base.DeviceUtils
import app.form.ButtonState
import com.lehweride2.passengerapp.R

/** The submit button of the custom reason: enabled while the reason is valid, it submits the reason. */
class UiStateMapper(private val viewModel: CustomCancellationReasonViewModel) : (Boolean) -> ButtonState {
    override fun invoke(isValid: Boolean): ButtonState = ButtonState(
        DeviceUtils.getString(viewModel, R.string.cancellation_option_other_submit),
        isValid,
        SubmitReasonReference(viewModel),
    )
}
