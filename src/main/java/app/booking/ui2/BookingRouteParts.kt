package app.booking.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notice.NoticeState
import app.prebooking.EditPrebookingViewModel
import components.ButtonState
import flight.FlightDetails
import l0.g_2
import model.CellItem
import model.EmailFormState
import summary.SummaryCellState
import vehicles.VehicleTypeState

// What BookingRoute (BookingScreensKt.kt) reads the pre-booking edit's states as, and the parts it draws them with.

val EditPrebookingViewModel.toolbar get() = topBarState
val EditPrebookingViewModel.paymentMethod get() = summaryState
val EditPrebookingViewModel.infoBox get() = fareHintState
val EditPrebookingViewModel.date get() = dateFieldState
val EditPrebookingViewModel.addresses get() = rowsState
val EditPrebookingViewModel.flight get() = flightInfoState
val EditPrebookingViewModel.vehicleType get() = vehicleTypeState
val EditPrebookingViewModel.note get() = inlineWarning
val EditPrebookingViewModel.saveButton get() = saveButtonState

/** The edit states no cancel button of its own (it is left by its toolbar's back): none is shown. */
val EditPrebookingViewModel.cancelButton: LiveData<ButtonState> get() = NoCancelButton

private val NoCancelButton = MutableLiveData(ButtonState(visible = false))

/** An address row's field, with the row's action as its icon. */
val CellItem.cell: EmailFormState get() = (field ?: EmailFormState()).let { if (action != null) it.copy(icon = action) else it }

/** The booking's flight as the chat's flight message: its line, and a tap on it runs its onClick. */
@Composable
fun FlightDetailsSection(modifier: Modifier, flight: FlightDetails) =
    MessageScaffold(modifier, app.booking.message.FlightDetails(title = flight.text, onClick = flight.onClick))

/**
 * [BookingSummary] in compiled form; restarts through [ChatContentAction]. Bit 0 of [defaults]
 * defaults the modifier.
 */
@JvmName("bookingSummaryIn")
fun BookingSummary(
    modifier: Modifier?,
    noticeState: SummaryCellState?,
    cellItem: NoticeState?,
    emailFormState: EmailFormState,
    addresses: List<CellItem>,
    flightInfo: FlightDetails?,
    vehicleType: VehicleTypeState?,
    inlineWarning: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restart = composer.startRestartGroup(-1391416213)
    val shown = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    g_2(restart).call { BookingSummary(shown, noticeState, cellItem, emailFormState, addresses, flightInfo, vehicleType, inlineWarning) }
    restart.endRestartGroup()?.updateScope(
        ChatContentAction(
            shown, noticeState, cellItem, emailFormState, addresses, flightInfo, vehicleType, inlineWarning, changed, defaults,
        )
    )
}
