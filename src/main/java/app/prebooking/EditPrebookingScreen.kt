package app.prebooking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ride.PrimaryButton
import model.EmailFormState

/** The pre-booking edit as [EditPrebookingViewModel] states it: title, date, addresses, flight, vehicle, fare, save. */
@Composable
fun EditPrebookingScreen(viewModel: EditPrebookingViewModel) {
    val toolbar by viewModel.topBarState.observeAsState()
    val date by viewModel.dateFieldState.observeAsState()
    val rows by viewModel.rowsState.observeAsState(emptyList())
    val flight by viewModel.flightInfoState.observeAsState()
    val vehicle by viewModel.vehicleTypeState.observeAsState()
    val summary by viewModel.summaryState.observeAsState()
    val hint by viewModel.fareHintState.observeAsState()
    val warning by viewModel.inlineWarning.observeAsState()
    val save by viewModel.saveButtonState.observeAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        toolbar?.let { bar -> Text(bar.title.orEmpty(), Modifier.clickable { bar.navigationIcon?.onClick?.invoke() }) }
        date?.let { Field(it) }
        rows.forEach { row ->
            row.field?.let { Field(it) }
            row.action?.let { action -> action.onClick?.let { Text(if (row.field?.id != null) "Remove via" else "Add via", Modifier.clickable(onClick = it)) } }
        }
        flight?.let { Text(it.text, Modifier.clickable { it.onClick?.invoke() }) }
        vehicle?.let { Text(listOfNotNull(it.name, it.passengersLabel).joinToString(" · "), Modifier.clickable { it.onClick?.invoke() }) }
        summary?.let { Text(listOfNotNull(it.cell.title, it.cell.subtitle).joinToString(" · ")) }
        hint?.let { Text(it.cell.title) }
        warning?.let { Text(it) }
        save?.let { PrimaryButton(Modifier.fillMaxWidth(), it) }
    }
}

@Composable
private fun Field(field: EmailFormState) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { field.onClick?.invoke() }) {
        field.label?.let { Text(it) }
        Text(field.text)
        field.error?.let { Text(it) }
    }
}
