package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.notice.NoticeState
import app.ride.SimpleCellIcon
import app.theme.LocalColors
import cell.CellModel
import model.EmailFormState
import summary.SummaryCellState

// The parts app.booking.ui2.BookingScreensKt draws the pre-booking edit with, handing on to the shared widgets.

/** The filled button: [app.ride.PrimaryButton]. */
@Composable
fun ButtonFilled(modifier: Modifier, state: ButtonState) = app.ride.PrimaryButton(modifier, state)

/** The outlined button: [app.ride.SecondaryButton], whose border and label are drawn in the primary colour. */
@Composable
fun ButtonOutlined(modifier: Modifier, state: ButtonState, borderColor: Color, contentColor: Color) =
    app.ride.SecondaryButton(modifier, state)

/** A notice box: [NoticeCard]. */
@Composable
fun InfoBox(modifier: Modifier, notice: NoticeState, maxLines: Int) = NoticeCard(modifier, notice)

/** The fare and payment line: its cell, as the offer screen draws a cell (a method with no picture, 0, shows none). */
@Composable
fun PaymentMethodRow(modifier: Modifier, state: SummaryCellState) =
    CellRow(modifier, state.cell.let { if (it.leadingIcon?.iconRes == 0) it.copy(leadingIcon = null) else it })

/**
 * A field shown as a cell: its label over its text, its error under them, and its icon at the end
 * (a button when the icon has an action); a tap runs the field's onClick when [clickable]. A
 * [detail] with a title is a line under the field.
 */
@Composable
fun InfoCell(modifier: Modifier, clickable: Boolean, field: EmailFormState, detail: CellModel? = null) {
    val onClick = field.onClick.takeIf { clickable }
    Row(
        (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f).padding(vertical = 4.dp)) {
            field.label?.let { Text(it, color = LocalColors.current.textSecondary) }
            Text(field.text.ifEmpty { field.hint.orEmpty() }, color = LocalColors.current.textPrimary)
            detail?.title?.takeIf { it.isNotBlank() }?.let { Text(it, color = LocalColors.current.textSecondary) }
            field.error?.let { Text(it, color = LocalColors.current.error) }
        }
        field.icon?.let { SimpleCellIcon(Modifier, it, LocalColors.current.primary) }
    }
}
