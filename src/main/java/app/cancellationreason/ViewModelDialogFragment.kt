/*
 * Bottom-sheet host that shows CancellationReasonScreen in a ComposeView for any
 * CustomCancellationReasonViewModel subclass. It asks the view model to refresh each time the
 * sheet resumes.
 */
package app.cancellationreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelBottomSheet

abstract class ViewModelDialogFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseViewModelBottomSheet<T>(viewModelClass) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the text field and
        // button stay on screen.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            setContent {
                CancellationReasonScreen(
                    viewModel = viewModel,
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()

    }
}
