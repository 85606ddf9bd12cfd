/*
 * Builds the booking edit screen from an EditPrebookingViewModel. BookingRoute reads each LiveData
 * as Compose state and passes the values to ScreenScaffold. ScreenScaffold places a scrollable
 * summary above a cancel/save column, inside LoadingStateScaffold. BookingSummary draws only the
 * sections whose inputs are non-null, and scrolls once to a trailing note. Data flows one way:
 * view model values trigger recomposition, and each button receives its ButtonUiModel, which
 * carries its own onClick.
 */
package app.booking.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout

import bookingmodel.AddressUiModel
import bookingmodel.ButtonUiModel
import bookingmodel.CellUiModel
import bookingmodel.InfoBoxUiModel
import bookingmodel.ToolbarUiModel

import com.lehweride2.passengerapp.R

import components.ButtonFilled
import components.ButtonOutlined
import components.InfoBox
import components.InfoCell
import components.PaymentMethodRow

import flight.FlightUiModel

import kotlinx.coroutines.launch

import payment.PaymentMethodUiModel

import app.prebooking.EditPrebookingViewModel

import scaffold.LoadingStateScaffold

import app.theme.AppTheme
import theme.AppTypography
import app.theme.Dimens
import theme.LocalAppColors

import vehicle.VehicleTypeUiModel

import vehicleui.VehicleTypeItem

/**
 * Collects the view model's LiveData as state, with defaults used until a value is posted, then
 * hands plain values to ScreenScaffold inside AppTheme.
 */
@Composable
fun BookingRoute(
    viewModel: EditPrebookingViewModel,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
) {
    // The three screen-state flags read false until the view model posts them.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbar.observeAsState(ToolbarUiModel())
    // This value and the payment, info box, vehicle and note values have no initial value, so they
    // stay null until set, and BookingSummary hides each matching section while it is null.
    val noticeState by viewModel.paymentMethod.observeAsState()
    val cellItem by viewModel.infoBox.observeAsState()
    val date by viewModel.date.observeAsState(CellUiModel())
    val addresses by viewModel.addresses.observeAsState(emptyList())
    val flightInfo by viewModel.flight.observeAsState(FlightUiModel())
    val vehicleType by viewModel.vehicleType.observeAsState()
    val inlineWarning by viewModel.note.observeAsState()
    // Placeholder buttons use an empty label and an onClick object whose invoke does nothing, so
    // they are harmless before the real models arrive.
    val cancelButton by viewModel.cancelButton.observeAsState(ButtonUiModel("", onClick = EmptyCancelAction))
    val saveButton by viewModel.saveButton.observeAsState(ButtonUiModel("", onClick = EmptySaveAction))

    AppTheme {
        ScreenScaffold(
            modifier = modifier,
            onBack = onBack,
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbarState = toolbar,
            noticeState = noticeState,
            cellItem = cellItem,
            emailFormState = date,
            addresses = addresses,
            flightInfo = flightInfo,
            vehicleType = vehicleType,
            inlineWarning = inlineWarning,
            cancel = cancelButton,
            save = saveButton,
        )
    }
}

/**
 * Takes only plain values, so every observed change from BookingRoute reaches it through
 * recomposition; the back handler is registered only when onBack is non-null.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarState: ToolbarUiModel,
    noticeState: PaymentMethodUiModel?,
    cellItem: InfoBoxUiModel?,
    emailFormState: CellUiModel,
    addresses: List<AddressUiModel>,
    flightInfo: FlightUiModel?,
    vehicleType: VehicleTypeUiModel?,
    inlineWarning: String?,
    cancel: ButtonUiModel,
    save: ButtonUiModel,
) {
    LoadingStateScaffold(modifier, isLoading, isContent, isError, toolbarState) {
        // Summary fills the space above the buttons, which stay at the bottom
        ConstraintLayout(Modifier.fillMaxSize()) {
            // Both references are created together because the summary's constraints need the
            // buttons' reference.
            val (summary, buttons) = createRefs()
            // ReferenceConstraints gives the summary an exact height from the top down to the
            // buttons. verticalScroll therefore has a bounded viewport, and long content scrolls
            // instead of running under the buttons.
            BookingSummary(
                modifier = Modifier.constrainAs(summary, ReferenceConstraints(buttons)),
                noticeState = noticeState,
                cellItem = cellItem,
                emailFormState = emailFormState,
                addresses = addresses,
                flightInfo = flightInfo,
                vehicleType = vehicleType,
                inlineWarning = inlineWarning,
            )
            CancelAndSave(
                modifier = Modifier.constrainAs(buttons, AnchorConstraints),
                cancel = cancel,
                save = save,
            )
        }
    }
    // The system back runs onBack, when one is given.
    onBack?.let { BackHandler(onBack = it) }
}

/**
 * Stacks cancel above save at full width, spacingLarge apart; Column places its children in call
 * order.
 */
@Composable
fun CancelAndSave(
    modifier: Modifier = Modifier,
    cancel: ButtonUiModel,
    save: ButtonUiModel,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingLarge),
    ) {
        // Cancel sets its border and text colour to the theme's primary; save keeps ButtonFilled's
        // own styling.
        ButtonOutlined(
            Modifier.fillMaxWidth(),
            cancel,
            borderColor = LocalAppColors.current.primary,
            contentColor = LocalAppColors.current.primary,
        )
        ButtonFilled(Modifier.fillMaxWidth(), save)
    }
}

/**
 * Renders a fixed order: date cell, addresses, flight, payment, info box, vehicle, then note. Each
 * optional section is a header, a divider and the content, drawn only when its input is non-null.
 */
@Composable
fun BookingSummary(
    modifier: Modifier = Modifier,
    noticeState: PaymentMethodUiModel?,
    cellItem: InfoBoxUiModel?,
    emailFormState: CellUiModel,
    addresses: List<AddressUiModel>,
    flightInfo: FlightUiModel?,
    vehicleType: VehicleTypeUiModel?,
    inlineWarning: String?,
) {
    // A coroutine scope is needed because animateScrollTo is a suspend call, and the layout
    // callback below cannot run it directly.
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    Column(modifier = modifier.verticalScroll(scrollState)) {
        // The date cell is always drawn, because its value is non-null and has a default in
        // BookingRoute.
        InfoCell(Modifier.padding(bottom = Dimens.spacingLarge), true, emailFormState)
        // One cell per address, each with its detail; an empty list draws none.
        for (address in addresses) {
            InfoCell(Modifier.padding(bottom = Dimens.spacingLarge), true, address.cell, address.detail)
        }
        if (flightInfo != null) {
            Text(
                text = stringResource(R.string.generic_header_flight_details).uppercase(),
                modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                color = LocalAppColors.current.textSecondary,
                style = AppTypography.styles.sectionHeader,
            )
            Divider(color = LocalAppColors.current.divider)
            FlightDetailsSection(
                Modifier.padding(top = Dimens.spacingSmall, bottom = Dimens.spacingMedium),
                flightInfo,
            )
        }
        // PaymentMethodRow has only top padding, so the next section sits directly below it.
        if (noticeState != null) {
            Text(
                text = stringResource(R.string.generic_header_payment_method).uppercase(),
                modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                color = LocalAppColors.current.textSecondary,
                style = AppTypography.styles.sectionHeader,
            )
            Divider(color = LocalAppColors.current.divider)
            PaymentMethodRow(Modifier.padding(top = Dimens.spacingMedium), noticeState)
        }
        if (cellItem != null) {
            InfoBox(Modifier.padding(bottom = Dimens.spacingLarge), cellItem, 2)
        }
        if (vehicleType != null) {
            Text(
                text = stringResource(R.string.generic_header_vehicle_type).uppercase(),
                modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                color = LocalAppColors.current.textSecondary,
                style = AppTypography.styles.sectionHeader,
            )
            Divider(color = LocalAppColors.current.divider)
            VehicleTypeItem(vehicleType = vehicleType)
        }
        if (inlineWarning != null) {
            // The flag is remembered per note text. onGloballyPositioned fires on every layout
            // pass, so without the flag each relayout would scroll again. For example, when note
            // "A" first appears, it scrolls once, and later relayouts do not. If the note changes
            // to "B", a fresh false flag lets it scroll again. If the note becomes null, the flag
            // leaves composition, so a returning note scrolls once more.
            val scrolledToWarning = remember(inlineWarning) { mutableStateOf(false) }
            Text(
                text = inlineWarning,
                // Scrolls the summary to its end once so the note is visible
                modifier = Modifier.onGloballyPositioned {
                    if (!scrolledToWarning.value) {
                        scrolledToWarning.value = true
                        // The note is the last child, so maxValue, read when the coroutine runs,
                        // brings it into view.
                        scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                    }
                },
                color = LocalAppColors.current.primary,
                style = AppTypography.styles.caption,
            )
        }
    }
}
