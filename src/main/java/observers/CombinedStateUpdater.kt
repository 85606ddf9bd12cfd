package observers

import androidx.lifecycle.Observer
import app.onboarding.OnboardingTermsViewModel
import base.getString
import com.lehweride2.passengerapp.R
import uistate.ButtonState

/**
 * Rebuilds the terms screen's continue button from one of its view model's sources ([source] 1:
 * whether the screen may be used): enabled with it, showing progress once the terms are being sent.
 */
class CombinedStateUpdater(private val viewModel: OnboardingTermsViewModel, private val source: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        viewModel.combinedState.value = ButtonState(
            text = viewModel.getString(R.string.continue_button_input),
            enabled = value,
            isLoading = !value && viewModel.progressState.loading,
            onClick = viewModel::onSubmit,
        )
    }
}
