/*
 * Draws a booking's details from HistoryDetailsViewModel's LiveData inside the themed, scrolling
 * scaffold. Each piece of state is observed on its own, and each section appears only once its
 * state is present. The fare and payment come from one details state, and the pre-booking buttons
 * from the footer state. DetailLine renders each title and value pair.
 */
package historydetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ride.GenericError
import app.ride.PrimaryButton
import app.ride.RouteStopItem
import app.ride.SecondaryButton
import app.theme.Dimens
import app.theme.LocalColors
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import components.ButtonState
import model.ToolbarState
import screen.ScreenScaffold

/**
 * A booking's details: its route with its day, date and time and status, the driver and vehicle,
 * the fare and how it was paid; for a pre-booking still ahead, [onEdit] and [onCancel].
 */
@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel, onEdit: () -> Unit, onCancel: () -> Unit) {
    // Loading starts true so the scaffold shows its loader until the view model posts a first
    // value; error and toolbar start from neutral values.
    val isLoading by viewModel.isLoading.observeAsState(true)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
    // Booking, driver, details and footer start as null, so their sections stay hidden until
    // loaded.
    val booking by viewModel.bookingState.observeAsState()
    val driver by viewModel.driverState.observeAsState()
    val vehicles by viewModel.vehiclesState.observeAsState(emptyList())
    val details by viewModel.detailsState.observeAsState()
    val footer by viewModel.footerState.observeAsState()

    PassengerAppTheme {
        ScreenScaffold(isScrollable = true, includeToolbar = true, isLoading = isLoading, toolbarModel = toolbar) {
            // An error replaces the whole body: returning from the scaffold's content lambda skips
            // every section below.
            if (isError) {
                GenericError(Modifier.fillMaxWidth())
                return@ScreenScaffold
            }
            Column(Modifier.padding(Dimens.dimen16), verticalArrangement = Arrangement.spacedBy(Dimens.dimen16)) {
                booking?.let { RouteStopItem(item = it) }
                (listOfNotNull(driver) + vehicles).forEach { DetailLine(it.title, it.value) }
                details?.let { state ->
                    DetailLine(stringResource(R.string.historyDetails_screen_label_fare), state.amount)
                    Column {
                        Text(stringResource(R.string.generic_header_payment_method), color = LocalColors.current.textSecondary)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A payment icon of 0 means none, since 0 is never a valid resource
                            // id; the payment text then stands alone.
                            if (state.paymentIcon != 0) {
                                Image(painterResource(state.paymentIcon), null, Modifier.padding(end = Dimens.dimen8).size(Dimens.dimen24))
                            }
                            Text(state.paymentText.orEmpty(), color = LocalColors.current.textPrimary)
                        }
                        state.bankStatementDescriptor?.let { Text(it, color = LocalColors.current.textSecondary) }
                    }
                }
                // The buttons show only when the footer says so; a missing footer counts as false.
                if (footer?.showPrebookingActions == true) {
                    PrimaryButton(Modifier.fillMaxWidth(), ButtonState(stringResource(R.string.edit_label), true, onEdit))
                    SecondaryButton(Modifier.fillMaxWidth(), ButtonState(stringResource(R.string.historyDetails_screen_button_cancelPrebooking), true, onCancel))
                }
            }
        }
    }
}

/**
 * A secondary-coloured title over a primary-coloured value, used for the driver, vehicle and fare
 * lines.
 */
@Composable
fun DetailLine(title: String, value: String) {
    Column {
        Text(title, color = LocalColors.current.textSecondary)
        Text(value, color = LocalColors.current.textPrimary)
    }
}
