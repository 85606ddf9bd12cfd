package historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.cancellationreason.CancellationReasonsList
import app.cancellationreason.RideCustomCancellationReasonViewModel
import app.cancellationreason.ViewModelDialogFragment
import app.di.BaseViewModelFragment
import id.CancellationViewModel

/**
 * The reasons to cancel a pre-booking from the history ([HistoryDetailsArgs] names it); the last
 * opens [PrebookingCustomCancellationReasonFragment].
 */
class PrebookingCancellationFragment : BaseViewModelFragment<CancellationViewModel>(CancellationViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { CancellationReasonsList(viewModel) } }
}

/** The passenger's own reason to cancel a pre-booking from the history. */
class PrebookingCustomCancellationReasonFragment :
    ViewModelDialogFragment<RideCustomCancellationReasonViewModel>(RideCustomCancellationReasonViewModel::class.java)
