package routingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.BaseViewModelFragment
import app.ride.TextInputField
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import components.ActionButton

/** The notes to the driver (RoutingViewModel), a destination of the booking host's graph. */
class NotesFragment : BaseViewModelFragment<RoutingViewModel>(RoutingViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    val input by viewModel.inputState.observeAsState()
                    val save by viewModel.saveButtonState.observeAsState()
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.booking_screen_button_notes), style = MaterialTheme.typography.h6)
                        input?.let { TextInputField(it, Modifier.fillMaxWidth().padding(vertical = 16.dp)) }
                        save?.let { ActionButton(Modifier.fillMaxWidth(), it, enabled = input != null) }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }
}
