package presentation.vehicle

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelFragment
import vehiclescreen.VehicleListScreen

/**
 * [ComposeDialogFragment] displays the available vehicle options to the user. The user can select
 * a vehicle via this dialog. The user is able to confirm their choice of vehicle in this dialog.
 */
abstract class ComposeDialogFragment<T: VehicleListViewModel>(
    viewModelType: Class<T>
) : BaseViewModelFragment<T>(viewModelType) {

    override fun getTheme(): Int = getThemeResId()

    abstract fun initViews()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside tap reaches the view model as a dismiss.
        viewModel.onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            VehicleListScreen(vm = viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the dialog refreshes its data.
        viewModel.reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs only once the Compose view exists, so subclasses can use it.
        initViews()
    }

}
