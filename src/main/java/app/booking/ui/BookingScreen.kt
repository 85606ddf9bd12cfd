/*
 * Connects the delivery order view model to the booking form. BookingScreen turns the view model's
 * LiveData into Compose state, substituting defaults so that only the notice can reach the form as
 * null, and wraps the result in the app theme. ToolbarContent passes the loading, error and
 * content flags plus the toolbar state to the scaffold and places the form inside it.
 */
package app.booking.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.notice.NoticeState
import app.scaffold.AppScaffold
import app.schedule.ScheduleState
import app.state.ButtonState
import app.state.EmailFormState
import app.state.ToolbarState
import app.theme.Dimens
import app.theme.PassengerAppTheme
import booking.delivery.DeliveryOrderViewModel

@Composable
fun BookingScreen(viewModel: DeliveryOrderViewModel) {
    // With false as the start value, the first frame before any emission has every flag off.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)

    val toolbar by viewModel.priceBreakdownState.observeAsState(ToolbarState())
    // These four holders are not observed as state; their current value is read when
    // ToolbarContent is called below.
    val addressState = viewModel.errorDialogEvent
    val paymentMethodState = viewModel.closeEvent
    val dateSelectorEvent = viewModel.dateSelectorEvent
    val validationErrorEvent = viewModel.validationErrorEvent
    val deliveryOfferState by viewModel.deliveryOfferState.observeAsState()
    val schedule by viewModel.paymentMethodState.observeAsState(ScheduleState())
    // The default button has empty text and a no-op click, so the form can render before the view
    // model emits.
    val bookButton by viewModel.addressState.observeAsState(ButtonState("", onClick = {}))

    PassengerAppTheme {
        // The elvis fallbacks cover a null posted to the LiveData, since the observeAsState start
        // values only apply before the first emission. Arguments go in by position, so this order
        // decides which form field each value fills.
        ToolbarContent(
            isLoading,
            isError = isError,
            isContent,
            toolbarState = toolbar ?: ToolbarState(),
            addressState.value,
            paymentMethodState.value,
            dateSelectorEvent.value,
            deliveryOfferState,
            validationErrorEvent.value,
            schedule ?: ScheduleState(),
            bookButton ?: ButtonState("", onClick = {}),
        )
    }
}

@Composable
fun ToolbarContent(
    isLoading: Boolean,
    isError: Boolean,
    isContent: Boolean,
    toolbarState: ToolbarState,
    addressState: EmailFormState,
    paymentMethodState: EmailFormState,
    dateSelectorState: EmailFormState,
    deliveryOfferState: NoticeState?,
    validationErrorEvent: EmailFormState,
    scheduleState: ScheduleState,
    buttonState: ButtonState
) {
    // The form is the scaffold's content slot; choosing between loading, error and content views
    // is left to AppScaffold.
    AppScaffold(
        modifier = Modifier.padding(top = Dimens.X5),
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbarState = toolbarState,
    ) {
        // Positional order maps the four EmailFormState values onto the pickup, dropoff,
        // passengers and vehicle type fields, in that order.
        BodyContent(
            addressState,
            paymentMethodState,
            dateSelectorState,
            validationErrorEvent,
            deliveryOfferState,
            scheduleState,
            buttonState,
        )
    }
}
