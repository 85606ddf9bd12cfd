/*
 * Shows a DateViewModel's Compose DatePickerDialog screen inside a bottom sheet. Creating the view
 * starts the date fetch before the screen is composed, each resume calls the view model's refresh,
 * and cancelling the sheet forwards to the view model's onDismiss callback.
 */
package booking.date

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelBottomSheet
import screens.DatePickerDialog

abstract class BaseDatePickerDialog <T: DateViewModel>(viewModelClass: Class<T>) : BaseViewModelBottomSheet<T>(viewModelClass) {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fetch is started first so that its completion can post the date and time labels for
        // the newly composed screen.
        viewModel.fetchDate()
        return ComposeView(requireContext()).apply {
            setContent {
                DatePickerDialog(
                    screenViewModel = viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismiss()
    }
}
