package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.notice.NoticeState
import app.theme.LocalColors
import app.ui.booking.OptionItem
import cell.CellIcon
import cell.CellModel
import com.lehweride2.passengerapp.R
import model.CellItem

// The offer screen's building blocks.

/** The screen's main button: its text (and the line under it), a spinner while it works. */
@Composable
fun ActionButton(modifier: Modifier, state: ButtonState, enabled: Boolean) {
    Button(onClick = state.onClick, modifier = modifier, enabled = enabled && state.enabled && !state.isLoading) {
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = MaterialTheme.colors.onPrimary, strokeWidth = 2.dp)
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.text)
                state.subtitle?.let { Text(it, style = MaterialTheme.typography.caption) }
            }
        }
    }
}

/** The options in a row: each its icon and title, marked while in use; a tap runs it. */
@Composable
fun DetailList(modifier: Modifier, options: List<OptionItem>) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            Row(
                Modifier.clickable(onClick = option.onClick).padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(option.iconRes), contentDescription = null, Modifier.size(20.dp))
                Text(
                    option.title,
                    Modifier.padding(start = 4.dp),
                    fontWeight = if (option.indicator.isSelected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}

/** A cell with its leading icon: the title, the lines under it and, at its end, its action title. */
@Composable
fun DetailIcon(modifier: Modifier, item: CellItem) {
    CellRow(modifier, item.model)
}

/** A list cell as the offer screen draws it. */
@Composable
fun CellRow(modifier: Modifier, cell: CellModel) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = cell.onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        cell.leadingIcon?.let { CellIconImage(it) }
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(cell.title, color = LocalColors.current.textPrimary)
            listOfNotNull(cell.subtitle, cell.caption, cell.description, cell.helperText).forEach {
                Text(it, style = MaterialTheme.typography.body2, color = LocalColors.current.textSecondary)
            }
        }
        cell.actionTitle?.let { Text(it, fontWeight = FontWeight.Bold, color = LocalColors.current.textPrimary) }
        cell.trailingIcon?.let { CellIconImage(it) }
    }
}

@Composable
private fun CellIconImage(icon: CellIcon) {
    val image = Modifier.size(24.dp)
    Image(
        painterResource(icon.iconRes),
        icon.contentDescription,
        icon.onClick?.let { image.clickable(onClick = it) } ?: image
    )
}

/** A notice: its cell, on the accent's background. */
@Composable
fun NoticeCard(modifier: Modifier, notice: NoticeState) {
    CellRow(modifier, notice.cell)
}

/** The screen is loading. */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The screen could not load: the generic error's title and text. */
@Composable
fun GenericError(modifier: Modifier) {
    Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.generic_error_title), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.generic_error_subtitle))
    }
}
