/*
 * Base bottom sheet that draws a DialogViewModel with Compose. onCreateView returns a ComposeView
 * that shows DialogScreen for the view model. onViewCreated then has the view model post its
 * title, subtitle, actions and OK button. A cancel goes to the view model's dismiss callback.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelBottomSheet
import app.ride.DialogScreen
import java.util.Objects

abstract class BaseComposeDialogFragment<T : DialogViewModel>(viewModelClass: Class<T>) :
    BaseViewModelBottomSheet<T>(viewModelClass) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass is called for its setup, but the view it returns is not used. Only the
        // ComposeView below is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                DialogScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This stays after super, at the end of onViewCreated, as publishState's own doc asks.
        viewModel.publishState()
    }

    override fun onResume() {
        super.onResume()

        // only reads the view model; nothing else happens on resume
        Objects.requireNonNull(viewModel)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as a back press or a tap outside, runs the same onDismiss callback that
        // the OK button and onClose run.
        viewModel.onDismiss.invoke()
    }
}
