package tripscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.di.BaseViewModelFragment
import app.theme.LocalColors
import app.theme.PassengerAppTheme
import components.ActionButton

/** The booking's custom fields (TripViewModel), a destination of the booking host's graph. */
class CustomFieldsFragment : BaseViewModelFragment<TripViewModel>(TripViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    val fields by viewModel.fieldStates.observeAsState(emptyList())
                    val submit by viewModel.submitButtonState.observeAsState()
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        fields.forEach { field ->
                            OutlinedTextField(
                                value = field.text,
                                onValueChange = { field.onTextChanged(it, field.id) },
                                modifier = Modifier.fillMaxWidth(),
                                label = field.label?.let { label -> { Text(label) } },
                                isError = field.error != null,
                                singleLine = true,
                            )
                            field.error?.let { Text(it, color = LocalColors.current.error) }
                        }
                        submit?.let { ActionButton(Modifier.fillMaxWidth().padding(top = 16.dp), it, enabled = true) }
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
