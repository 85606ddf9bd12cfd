/*
 * Hosts the flight form's Compose screen inside a dialog fragment and passes lifecycle moments to
 * its view model. The form's fields are built once the view exists, data is reloaded on every
 * resume, and cancelling the dialog is reported as a dismissal.
 */
package caltarix

import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelFragment
import app.booking.ui2.ChatScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.content.DialogInterface

abstract class CaltaRixDialog<T : CaltaRixViewModel>(viewModelClass: Class<T>) :
    BaseViewModelFragment<T>(viewModelClass) {

    override fun getTheme(): Int = themeResId

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling goes through the same onDismiss callback as the toolbar's back arrow, so the
        // host sees a single dismiss path.
        viewModel.onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Resize the dialog content when the soft keyboard is shown
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).apply {
            setContent {
                ChatScreen.Screen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupFields installs the field handlers and starts loading the saved flight info, so the
        // form stays empty until this runs.
        viewModel.setupFields()
    }
}
