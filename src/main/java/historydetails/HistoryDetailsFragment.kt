package historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelFragment
import app.di.PreBookingCancellationConfirmationEvent
import bindings.GoToHistoryConfirmationCustomCancellationReasonRef
import bindings.GoToHistoryEditPrebookingRef
import booking.BookingNavigator
import com.lehweride2.passengerapp.R
import common.Event

/**
 * A booking's details ([HistoryDetailsArgs]), on the history host: HistoryDetailsScreen, whose
 * pre-booking actions (edit, cancel with a reason once confirmed) go to the history's navigator.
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
            setContent { HistoryDetailsScreen(viewModel, onEdit = { onEdit() }, onCancel = { confirmCancellation(onCancel) }) }
        }

    /** Asks whether to cancel the pre-booking; yes goes on to the reasons ([goToReasons]). */
    private fun confirmCancellation(goToReasons: () -> Unit) = viewModel.events.postValue(
        Event(
            PreBookingCancellationConfirmationEvent(
                getString(R.string.prebooking_cancellation_confirmation_title),
                getString(R.string.prebooking_cancellation_confirmation_message),
                goToReasons,
                null,
            )
        )
    )
}
