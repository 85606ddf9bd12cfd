package app.prebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.booking.ui2.BookingRoute
import app.di.BaseViewModelFragment
import ui.prebook.PrebookingViewModel

/** The edit of a placed pre-booking (its id in the arguments, as HistoryDetailsArgs gives it): [BookingRoute]. */
class EditPrebookingFragment : BaseViewModelFragment<PrebookingViewModel>(PrebookingViewModel::class.java) {

    /** Its place on the back stack (the address searches reach it there). */
    override fun provideViewModelStore(): ViewModelStore = editStore() ?: viewModelStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.fetchPreBooking()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { BookingRoute(viewModel) } }
}
