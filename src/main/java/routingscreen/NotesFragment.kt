package routingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.ui.NotesScreen
import app.di.BaseViewModelFragment

/** The notes to the driver (RoutingViewModel, on app.booking.ui.NotesScreen), a destination of the booking host's graph. */
class NotesFragment : BaseViewModelFragment<RoutingViewModel>(RoutingViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { NotesScreen(viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again from its saved state (the phone turned) keeps what the passenger typed.
        if (savedInstanceState == null) viewModel.load()
    }
}
