package historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelFragment
import bindings.GoToHistoryConfirmationCustomCancellationReasonRef
import bindings.GoToHistoryEditPrebookingRef
import booking.BookingNavigator

/**
 * A booking's details ([HistoryDetailsArgs]), on the history host: HistoryDetailsScreen, whose
 * pre-booking actions (edit, cancel with a reason) go to the history's navigator.
 */
class HistoryDetailsFragment : BaseViewModelFragment<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {

    lateinit var navigator: BookingNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.load(HistoryDetailsArgs.fromBundle(requireArguments()).bookingId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val onEdit = GoToHistoryEditPrebookingRef(navigator)
            val onCancel = GoToHistoryConfirmationCustomCancellationReasonRef(navigator)
            setContent { HistoryDetailsScreen(viewModel, onEdit = { onEdit() }, onCancel = { onCancel() }) }
        }
}
